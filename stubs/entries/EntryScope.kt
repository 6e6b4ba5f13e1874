// entries.EntryScope: the receiver of MappingFunction1 kind 0, an empty block; the code names none of its members and no caller shows its class, so it takes any value.
package entries

typealias EntryScope = Any
