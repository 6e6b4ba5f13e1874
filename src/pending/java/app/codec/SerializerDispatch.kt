/*
 * Turns one input value into another through a when over a fixed integer kind, so one class can
 * serve many callbacks. Kinds 0 to 9 rebuild style objects. Single-Int kinds wrap the number
 * directly, while list kinds read entries by fixed position and hand each one to another saver's
 * restore function, so nested objects such as PageState and ListScrollState are rebuilt step by
 * step. Kinds 12 to 20 receive a PluginBuilder, read its pluginConfig once and register hook
 * handlers built from those values. The remaining kinds look up codecs, call resume on an object,
 * forward to data-store helpers or pick one color of a ThemeCache, and an instance holds only
 * kind, so calls share no state of their own.
 */
package app.codec

import app.core.Charsets
import app.core.Color2
import app.core.ColorKt
import app.core.DensityUtils
import app.core.Events
import app.core.Function1
import app.core.IterableUtils
import tasks.ListBuilder
import app.core.Pair2
import app.core.ShadowStyle
import app.core.SongMapper
import app.core.SongRef
import app.codec.TextUtils2
import app.core.ThemeCache
import app.db.entities.RecognitionHistory
import app.font.Slant
import app.font.Synthesis
import app.font.Weight
import app.locale.Locales
import app.net.BrowseCategoryCard
import app.net.CharsetRequestLambda
import app.net.CharsetResponseLambda
import app.net.Codec
import app.net.EditPreferenceAction
import app.net.ExceptionHandlerLambda
import app.net.ExpectSuccessLambda
import app.net.PagedSource
import app.net.PlainTextConfig
import app.net.PodcastActionSuspend
import app.net.QualityComparator
import app.net.ReceiveConfig
import app.net.ResponseHookLambda
import app.net.RetryAttemptsLambda
import app.net.RetryConfig
import app.net.RetrySendLambda
import app.net.RetryingSuspendLambda
import app.net.SaveBodyConfig
import app.net.TimeoutLambda
import app.net.ValidatorConfig
import app.platform.PlatformChecks
import app.reflect.ClassRef
import app.serial.PolymorphicCodec
import app.style.Alignment
import app.style.BaselineShift
import app.style.Decoration
import app.style.Direction
import app.style.GeometricTransform
import app.style.Hyphenation
import app.style.LineBreakMode
import app.style.LineHeightAdjustment
import app.style.Linearity
import app.style.Motion
import app.style.TextFlags
import app.transport.PluginBuilder
import app.transport.PluginHooks
import app.unit.SizeUnit

import android.content.Context

import androidx.compose.runtime.f1_2
import androidx.datastore.core.FileStorage
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt
import androidx.datastore.preferences.core.MutablePreferences
import androidx.glance.appwidget.protobuf.c1_2

import java.io.File
import java.nio.charset.Charset

// One function object per [kind]: restores saved values, sets up client plugins or selects a field.
// In saved lists a stored `false` stands for an absent value.
class SerializerDispatch(val kind: Int) : Function1<Any?, Any?> {
    /**
     * The kind chosen at construction selects the branch on every call. Each branch casts it to
     * the one type it expects, so a value of another type throws ClassCastException. Any kind
     * outside 0 to 28, negative ones included, falls to the last branch and is treated as a
     * ThemeCache. Branches that only register hooks return Unit.
     */
    override fun invoke(it: Any?): Any? =
        when (kind) {
                // Kinds 0, 6, 7 and 9 take a bare Int and wrap it, so their saved form is just
                // that number; a null or non-Int input fails the cast.
                0 -> {
                    val primitive = it as Int
                    TextFlags(primitive)
                }
                // Kinds 1 and 2 accept a nullable String in the cast but then require it to be
                // non-null, so a saved null throws NullPointerException instead of producing an
                // object.
                1 -> {
                    val primitive = it as String?
                    LoadFailed(primitive!!)
                }
                2 -> {
                    val primitive = it as String?
                    NewPlayerContent(primitive!!)
                }
                // Expects at least nine entries in this order: alignment, direction, line height,
                // indent, scroll state, adjustment, line break, hyphenation, motion; a shorter
                // list throws IndexOutOfBoundsException.
                3 -> {
                    val o = it as List<Any?>
                    val alignmentValue = o[0]
                    // Required entry: only null marks it as missing, and then the trailing !!
                    // throws, so any other value, false included, is handed to the saver.
                    val alignment = (if (alignmentValue != null) Savers.alignmentSaver.restore.invoke(alignmentValue) as Alignment? else null)!!
                    val directionValue = o[1]
                    val direction = (if (directionValue != null) Savers.directionSaver.restore.invoke(directionValue) as Direction? else null)!!
                    val lineHeightValue = o[2]
                    val lineHeight = (if (lineHeightValue != null) Savers.sizeUnitSaver.restore.invoke(lineHeightValue) as SizeUnit? else null)!!
                    val indentValue = o[3]
                    // Optional entries turn both false and null into null without calling the
                    // saver, and PageState then receives null for that part.
                    val indent = if (indentValue == false || indentValue == null) null
                            else (Savers.indentSaver.restore as Function1<Any?, Any?>).invoke(indentValue) as app.style.Indent?
                    val scrollStateValue = o[4]
                    // The scroll state is itself a saved list, restored by the kind 5 form through
                    // PlatformSavers, so restoration nests.
                    val scrollState = if (scrollStateValue == false || scrollStateValue == null) null
                            else (PlatformSavers.scrollStateSaver.restore as Function1<Any?, Any?>).invoke(scrollStateValue) as ListScrollState?
                    val adjustmentValue = o[5]
                    val adjustment = if (adjustmentValue == false || adjustmentValue == null) null
                            else (Savers.lineHeightAdjustmentSaver.restore as Function1<Any?, Any?>).invoke(adjustmentValue) as LineHeightAdjustment?
                    val lineBreakValue = o[6]
                    // Index 6 uses the optional-entry check yet is then forced with !!, so false
                    // or null there throws; the saved list must hold a real line-break value.
                    val lineBreak = (if (lineBreakValue == false || lineBreakValue == null) null
                            else (PlatformSavers.lineBreakSaver.restore as Function1<Any?, Any?>).invoke(lineBreakValue) as LineBreakMode?)!!
                    val hyphenationValue = o[7]
                    // PageState takes the unwrapped value or packed fields of the required parts,
                    // while optional parts are passed as restored objects or null.
                    val hyphenation = (if (hyphenationValue != null) Savers.hyphenationSaver.restore.invoke(hyphenationValue) as Hyphenation? else null)!!
                    val motionValue = o[8]
                    val motion = if (motionValue == false || motionValue == null) null
                            else (PlatformSavers.motionSaver.restore as Function1<Any?, Any?>).invoke(motionValue) as Motion?
                    PageState(alignment.value, direction.value, lineHeight.packed, indent, scrollState, adjustment, lineBreak.value, hyphenation.value, motion)
                }
                // Reads indices 0 to 13 by position; TextSpanStyle receives null for the slot that
                // index 5 would fill.
                4 -> {
                    val o = it as List<Any?>
                    val colorValue = o[0]
                    // Colors use their own encoding: false restores Color2.UNSPECIFIED, an Int
                    // goes through ColorKt.toColor, and null throws through the !!.
                    val color = (if (colorValue != null) {
                        if (colorValue == false) Color2(Color2.UNSPECIFIED) else Color2(ColorKt.toColor(colorValue as Int))
                    } else null)!!
                    // The size restore function is fetched once and reused for font size at index
                    // 1 and letter spacing at index 7; both entries are required.
                    val sizeRestore = Savers.sizeUnitSaver.restore
                    val fontSizeValue = o[1]
                    val fontSize = (if (fontSizeValue != null) sizeRestore.invoke(fontSizeValue) as SizeUnit? else null)!!
                    val weightValue = o[2]
                    val weight = if (weightValue == false || weightValue == null) null
                            else (Savers.weightSaver.restore as Function1<Any?, Any?>).invoke(weightValue) as Weight?
                    val slantValue = o[3]
                    val slant = if (slantValue == false || slantValue == null) null
                            else (Savers.slantSaver.restore as Function1<Any?, Any?>).invoke(slantValue) as Slant?
                    val synthesisValue = o[4]
                    val synthesis = if (synthesisValue == false || synthesisValue == null) null
                            else (Savers.synthesisSaver.restore as Function1<Any?, Any?>).invoke(synthesisValue) as Synthesis?
                    // index 5 is not restored
                    val featureSettingsValue = o[6]
                    // Feature settings are stored as a plain String, so no saver runs; only null
                    // means absent here, and false would fail the String cast.
                    val featureSettings = if (featureSettingsValue != null) featureSettingsValue as String else null
                    val letterSpacingValue = o[7]
                    val letterSpacing = (if (letterSpacingValue != null) sizeRestore.invoke(letterSpacingValue) as SizeUnit? else null)!!
                    val baselineShiftValue = o[8]
                    val baselineShift = if (baselineShiftValue == false || baselineShiftValue == null) null
                            else (Savers.baselineShiftSaver.restore as Function1<Any?, Any?>).invoke(baselineShiftValue) as BaselineShift?
                    val transformValue = o[9]
                    val transform = if (transformValue == false || transformValue == null) null
                            else (Savers.transformSaver.restore as Function1<Any?, Any?>).invoke(transformValue) as GeometricTransform?
                    val localesValue = o[10]
                    val locales = if (localesValue == false || localesValue == null) null
                            else (Savers.localesSaver.restore as Function1<Any?, Any?>).invoke(localesValue) as Locales?
                    val backgroundValue = o[11]
                    // The background follows the same false-means-unspecified rule as the text
                    // color at index 0.
                    val background = (if (backgroundValue != null) {
                        if (backgroundValue == false) Color2(Color2.UNSPECIFIED) else Color2(ColorKt.toColor(backgroundValue as Int))
                    } else null)!!
                    val decorationValue = o[12]
                    val decoration = if (decorationValue == false || decorationValue == null) null
                            else (Savers.decorationSaver.restore as Function1<Any?, Any?>).invoke(decorationValue) as Decoration?
                    val shadowValue = o[13]
                    val shadow = if (shadowValue == false || shadowValue == null) null
                            else (Savers.shadowSaver.restore as Function1<Any?, Any?>).invoke(shadowValue) as ShadowStyle?
                    TextSpanStyle(color.value, fontSize.packed, weight, slant, synthesis, null, featureSettings, letterSpacing.packed, baselineShift, transform, locales, background.value, decoration, shadow)
                }
                // Entry 0 is the enabled flag and entry 1 the saved support match; ListScrollState
                // takes them in the opposite order, match value first.
                5 -> {
                    val o = it as List<Any?>
                    val enabled = (o[0] as Boolean?)!!
                    val matchValue = o[1]
                    // The match is read as optional but then forced with !!, so the list must
                    // carry a real match value.
                    val match = if (matchValue == false || matchValue == null) null
                            else (PlatformSavers.supportMatchSaver.restore as Function1<Any?, Any?>).invoke(matchValue) as SupportMatch?
                    ListScrollState(match!!.value, enabled)
                }
                6 -> {
                    val primitive = it as Int
                    SupportMatch(primitive)
                }
                7 -> {
                    val primitive = it as Int
                    LineBreakMode(primitive)
                }
                // Motion is restored from a saved linearity, in the kind 9 form, at index 0 and a
                // required Boolean at index 1.
                8 -> {
                    val o = it as List<Any?>
                    val linearityValue = o[0]
                    val linearity = (if (linearityValue == false || linearityValue == null) null
                            else (PlatformSavers.linearitySaver.restore as Function1<Any?, Any?>).invoke(linearityValue) as Linearity?)!!
                    val flag = (o[1] as Boolean?)!!
                    Motion(linearity.value, flag)
                }
                9 -> {
                    val primitive = it as Int
                    Linearity(primitive)
                }
                // Kinds 10 and 11 return only the key field of a RecognitionHistory or a SongRef.
                10 -> {
                    val history = it as RecognitionHistory
                    history.key
                }
                11 -> {
                    val song = it as SongRef
                    song.key
                }
                // Registers one handler on the request hook and one on the response hook of
                // BrowseCategoryCard, with no config read.
                12 -> {
                    val builder = it as PluginBuilder
                    builder.on(BrowseCategoryCard.requestHook, EditPreferenceAction(3, null))
                    builder.on(BrowseCategoryCard.responseHook, PodcastActionSuspend(2, null, 0))
                    Unit
                }
                13 -> {
                    val builder = it as PluginBuilder
                    // Instead of a hook, this adds an interceptor straight to the client pipeline
                    // at Events.phase.
                    builder.client.pipeline.intercept(Events.phase, RetryingSuspendLambda(3, null))
                    Unit
                }
                14 -> {
                    val builder = it as PluginBuilder
                    // The cast only checks that the config is a SaveBodyConfig, throwing
                    // ClassCastException otherwise; no hook is registered, and each install just
                    // logs a warning.
                    builder.pluginConfig as SaveBodyConfig
                    Codec.logger().warn("The SaveBodyPlugin plugin is deprecated and can be safely removed. Request bodies are now saved in memory by default for all non-streaming responses.")
                    Unit
                }
                15 -> {
                    val builder = it as PluginBuilder
                    val config = builder.pluginConfig as ValidatorConfig
                    // Validators and handlers are passed to the hooks in reverse order of the
                    // config lists.
                    val validators = IterableUtils.reversed(config.validators)
                    val handlers = IterableUtils.reversed(config.handlers)
                    val expectSuccess = config.expectSuccess
                    // expectSuccess is read once here, so the request hook gets the config value
                    // as it stood at install time.
                    builder.on(PluginHooks.request, ExpectSuccessLambda(expectSuccess, null))
                    builder.on(PluginHooks.send, ResponseHookLambda(validators, null, 0))
                    // The same handlers list serves both error hooks; the two lambdas differ only
                    // in their first argument, 0 for the send-error hook and 1 for the
                    // receive-error hook.
                    builder.on(BrowseCategoryCard.sendErrorHook, ExceptionHandlerLambda(0, handlers, null))
                    builder.on(BrowseCategoryCard.receiveErrorHook, ExceptionHandlerLambda(1, handlers, null))
                    Unit
                }
                16 -> {
                    val builder = it as PluginBuilder
                    val config = builder.pluginConfig as PlainTextConfig
                    // Charsets with an explicit quality come from the charsetQuality map and are
                    // sorted with one comparator, and charsets without one with another, so the
                    // header lists the two groups apart.
                    val qualityPairs = TextUtils2.toList(config.charsetQuality)
                    val withQuality = IterableUtils.sortedWith(QualityComparator(1), qualityPairs)
                    val fallback = config.responseCharsetFallback
                    val charsets = config.charsets
                    val withoutQualityUnsorted = ArrayList<Any?>()
                    for (element in charsets) {
                        val charset = element as Charset
                        // A charset that also has a quality entry is left out here, so it appears
                        // once, in the weighted group; a charset present only in the map still
                        // appears even when it is not in charsets.
                        if (!config.charsetQuality.containsKey(charset)) {
                            withoutQualityUnsorted.add(element)
                        }
                    }
                    val withoutQuality = IterableUtils.sortedWith(QualityComparator(0), withoutQualityUnsorted)
                    // Accept-Charset style list: plain names first, then names with ";q=" weights
                    val header = StringBuilder()
                    // Example: unweighted A and B with weighted pair (C, 0.5) build "A,B,C;q=0.5",
                    // each name taken from c1_2.I; the length check puts commas only between
                    // items.
                    for (charset in withoutQuality as List<Charset>) {
                        if (header.length > 0) {
                            header.append(",")
                        }
                        header.append(c1_2.I(charset))
                    }
                    for (pair in withQuality as List<Pair2>) {
                        val charset = pair.first as Charset
                        val quality = (pair.second as Number).toFloat()
                        if (header.length > 0) {
                            header.append(",")
                        }
                        val weight = quality.toDouble()
                        // A quality outside 0.0 to 1.0 throws IllegalStateException and aborts
                        // plugin setup.
                        check(0.0 <= weight && weight <= 1.0)
                        // Keeps two decimals: for 0.876, 100 * 0.876 is 87.6, which becomes 88
                        // when round goes to the nearest integer, so the header shows q=0.88.
                        val rounded = DensityUtils.round(100 * quality) / 100.0
                        header.append(c1_2.I(charset) + ";q=" + rounded)
                    }
                    // With both groups empty, the header holds only the response fallback charset.
                    if (header.length == 0) {
                        header.append(c1_2.I(fallback))
                    }
                    val headerValue = header.toString()
                    // The request charset prefers the first unweighted charset, then the charset
                    // of the first weighted pair, then Charsets.DEFAULT when both groups are
                    // empty.
                    val requestCharset = IterableUtils.firstOrNull(withoutQuality) as Charset?
                            ?: (IterableUtils.firstOrNull(withQuality) as Pair2?)?.first as Charset?
                            ?: Charsets.DEFAULT
                    // The header text and request charset are fixed at install; the response hook
                    // receives only the fallback.
                    builder.on(BrowseCategoryCard.requestBodyHook, CharsetRequestLambda(headerValue, requestCharset, null))
                    val responseLambda = CharsetResponseLambda(fallback, null)
                    builder.on(PluginHooks.transformResponseBody, responseLambda)
                    Unit
                }
                17 -> {
                    val builder = it as PluginBuilder
                    // As with kind 14, the cast checks the config type; the send hook then gets
                    // the whole builder instead of values copied from it.
                    builder.pluginConfig as ReceiveConfig
                    builder.on(PluginHooks.send, RetryingSuspendLambda(builder, null, 1))
                    Unit
                }
                18 -> {
                    val builder = it as PluginBuilder
                    // The send-hook handler receives the builder itself instead of config values
                    // read at install.
                    builder.on(BrowseCategoryCard.sendHook, ResponseHookLambda(builder, null, 1))
                    Unit
                }
                19 -> {
                    val builder = it as PluginBuilder
                    val config = builder.pluginConfig as RetryConfig
                    // lateinit properties: reading an unset one throws
                    val shouldRetry = config.shouldRetry
                    val shouldRetryOnException = config.shouldRetryOnException
                    // Both delayMillis and delay are forwarded, and the send lambda receives every
                    // retry setting read above plus the builder.
                    val delayMillis = config.delayMillis
                    val delay = config.delay
                    val maxRetries = config.maxRetries
                    val modifyRequest = config.modifyRequest
                    // maxRetries goes to two handlers: the setupRequest hook and the send hook
                    // each receive the same value read here.
                    val attemptsLambda = RetryAttemptsLambda(maxRetries, null)
                    builder.on(PluginHooks.setupRequest, attemptsLambda)
                    builder.on(
                        PluginHooks.send,
                        RetrySendLambda(shouldRetry, shouldRetryOnException, maxRetries, delayMillis, modifyRequest, builder, delay, null)
                    )
                    Unit
                }
                20 -> {
                    val builder = it as PluginBuilder
                    val config = builder.pluginConfig as PagedSource
                    val requestTimeout = config.requestTimeoutMillis
                    val connectTimeout = config.connectTimeoutMillis
                    val socketTimeout = config.socketTimeoutMillis
                    // All three timeouts are copied at install, so the handler keeps the values
                    // the config held at that moment.
                    builder.on(PluginHooks.send, TimeoutLambda(requestTimeout, connectTimeout, socketTimeout, null))
                    Unit
                }
                21 -> {
                    val type = it as ClassRef
                    val found = SongMapper.lookup(type)
                    if (found == null) {
                        // When SongMapper has no codec, an interface type gets a PolymorphicCodec,
                        // and any other type yields null.
                        if (PlatformChecks.isInterface(type)) PolymorphicCodec(type) else null
                    } else {
                        found
                    }
                }
                22 -> {
                    val type = it as ClassRef
                    val found = SongMapper.lookup(type) ?: if (PlatformChecks.isInterface(type)) PolymorphicCodec(type) else null
                    // Uses the same lookup as kind 21, but a found codec is wrapped by
                    // ListBuilder.nullable, and null passes through unchanged.
                    if (found != null) ListBuilder.nullable(found) else null
                }
                // Calls resume on the given object and returns Unit whatever happens inside.
                23 -> {
                    (it as f1_2).resume()
                    Unit
                }
                // Kinds 24 to 26 only forward their cast argument to a data-store helper and
                // return its result.
                24 -> FileStorage.b(it as File)
                25 -> PreferenceDataStoreDelegateKt.a(it as Context)
                26 -> MutablePreferences.a(it as Map.Entry<*, *>)
                // Kinds 27, 28 and every other kind read one color field of a ThemeCache: primary,
                // secondary or tertiary.
                27 -> (it as ThemeCache).primary
                28 -> (it as ThemeCache).secondary
                else -> (it as ThemeCache).tertiary
            }
}
