// kotlinx.serialization.json.JsonBuilder, under the name jsonconfig.JsonSettings (the Json { ... } builder)
package jsonconfig

typealias JsonSettings = kotlinx.serialization.json.JsonBuilder
