/*
 * Low-level helpers used elsewhere in the program: little-endian byte reading and writing over
 * streams, zlib inflate and deflate of whole buffers, CardView shadow padding, and coroutine glue
 * that suspends around HTTP calls or routes exceptions to a handler. readLittleEndian builds on
 * readBytes, and writeShort on writeLittleEndian, so the byte order rule lives in one place.
 * awaitFirst, awaitSecond and handle share one pattern: they wrap the caller's continuation,
 * register work or cancellation, and return either a suspension marker or a result. The two fields
 * are fixed objects created once with the companion.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.cardview.widget.CardView
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.Inflater

// The library parts that R8 merged into AppUtils; the app part is src/main/java/unnamed/AppUtils.kt.
abstract class AppUtils {
    companion object {
        @JvmField
        val NO_DECISION = NamedSymbol("NO_DECISION", 1)

        @JvmField
        val LOCK = Any()

        /**
         * Fills a new array of exactly count bytes, looping because a single read may return fewer
         * bytes than asked for. When the stream ends early it reports the shortfall through
         * ErrorHelper.illegalState and returns null; a count of zero returns an empty array
         * without touching the stream.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readBytes(stream: InputStream, count: Int): ByteArray? {
            val bytes = ByteArray(count)
            var offset = 0
            while (offset < count) {
                // Asks only for the bytes still missing, so offset never runs past count.
                val read = stream.read(bytes, offset, count - offset)
                if (read < 0) {
                    ErrorHelper.illegalState(TextHelper.appendNumber(count, "Not enough bytes to read: "))
                    return null
                }
                offset += read
            }
            return bytes
        }

        /**
         * Decompresses a zlib stream of compressedSize bytes into an array preallocated at
         * uncompressedSize, feeding the inflater 2048 bytes at a time and writing each inflated
         * chunk right after the previous one. It throws IllegalStateException if the stream ends
         * early, the data is malformed, the bytes read differ from compressedSize, or the inflater
         * has not reached the end of the deflate stream.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun inflate(stream: FileInputStream, compressedSize: Int, uncompressedSize: Int): ByteArray {
            val inflater = Inflater()
            val result: ByteArray
            try {
                result = ByteArray(uncompressedSize)
                val buffer = ByteArray(2048)
                var totalBytesRead = 0
                var totalBytesInflated = 0
                // The loop also stops when a preset dictionary is needed; that case then fails the
                // finished check below.
                while (!inflater.finished() && !inflater.needsDictionary() && totalBytesRead < compressedSize) {
                    val read = stream.read(buffer)
                    if (read < 0) {
                        throw IllegalStateException(
                            "Invalid zip data. Stream ended after $totalBytesRead bytes. Expected $compressedSize bytes"
                        )
                    }
                    inflater.setInput(buffer, 0, read)
                    try {
                        // Output lands at totalBytesInflated and is capped at the space still left
                        // in result, so the array is never written past its end.
                        totalBytesInflated += inflater.inflate(result, totalBytesInflated, uncompressedSize - totalBytesInflated)
                        totalBytesRead += read
                    } catch (e: DataFormatException) {
                        throw IllegalStateException(e.message)
                    }
                }
                // The totals must match exactly; because reads are not capped at compressedSize, a
                // final chunk that reads past it fails here too.
                if (totalBytesRead != compressedSize) {
                    throw IllegalStateException(
                        "Didn't read enough bytes during decompression. expected=$compressedSize actual=$totalBytesRead"
                    )
                }
                if (!inflater.finished()) {
                    throw IllegalStateException("Inflater did not finish")
                }
            } finally {
                // Releases the inflater's native memory on both success and failure.
                inflater.end()
            }
            return result
        }

        // Reads a little-endian unsigned value of the given byte count
        @JvmStatic
        @Throws(IOException::class)
        fun readLittleEndian(stream: InputStream, count: Int): Long {
            // Byte i is shifted left by i*8, so the bytes 0x34, 0x12 with count 2 give 0x1234
            // (4660); count should stay at most 8 so every shift fits in the Long.
            val bytes = readBytes(stream, count)
            var value = 0L
            for (i in 0 until count) {
                // Masking with 0xff keeps bytes of 0x80 and above from turning negative before the
                // shift.
                value += (bytes!![i].toInt() and 0xff).toLong() shl (i * 8)
            }
            return value
        }

        /**
         * Syncs the card's background drawable with the CardView's elevation and padding flags,
         * then sets the shadow padding. The drawable is only reshaped and redrawn when one of the
         * three values changed, so repeated calls with the same state do no drawing work.
         */
        @JvmStatic
        fun updateCardPadding(delegate: TypedStateHolder, elevation: Float) {
            val b = delegate.primary as CardBackgroundDrawable
            val c = delegate.secondary as CardView
            val useCompatPadding = c.useCompatPadding
            val preventCornerOverlap = c.preventCornerOverlap
            if (elevation != b.elevation || b.useCompatPadding != useCompatPadding || b.preventCornerOverlap != preventCornerOverlap) {
                b.elevation = elevation
                b.useCompatPadding = useCompatPadding
                b.preventCornerOverlap = preventCornerOverlap
                b.updateBounds(null)
                b.invalidateSelf()
            }
            // Without compat padding no room is reserved for the shadow. With it, the first and
            // third values use the elevation plus the corner allowance, the second and fourth use
            // 1.5 times the elevation plus the same allowance, each rounded up; for elevation 4
            // with preventCornerOverlap off that gives 4, 6, 4, 6.
            if (!c.useCompatPadding) {
                delegate.setShadowPadding(0, 0, 0, 0)
            } else {
                // Reads the same drawable again, so the elevation used here is the one just stored
                // above.
                val cardViewHelper = delegate.primary as CardBackgroundDrawable
                val radius = cardViewHelper.elevation
                val cornerRadius = cardViewHelper.cornerRadius
                val e2 = (if (c.preventCornerOverlap) (1.0 - ShadowMath.COS_45) * cornerRadius else 0.0)
                val radiusWithShadow = (radius + e2).toFloat()
                delegate.setShadowPadding(
                    Math.ceil(radiusWithShadow.toDouble()).toInt(),
                    Math.ceil(
                        (if (c.preventCornerOverlap) ((1.0 - ShadowMath.COS_45) * cornerRadius + radius * 1.5f).toFloat() else radius * 1.5f).toDouble()
                    ).toInt(),
                    Math.ceil(radiusWithShadow.toDouble()).toInt(),
                    Math.ceil(
                        (if (c.preventCornerOverlap) ((1.0 - ShadowMath.COS_45) * cornerRadius + radius * 1.5f).toFloat() else radius * 1.5f).toDouble()
                    ).toInt()
                )
            }
        }

        // Suspends, hands the exception to the default dispatcher and never returns normally
        @JvmStatic
        fun handle(e: Throwable, continuation: CoroutineContinuation): SuspendMarker? {
            // A continuation of this type with the sign bit set in its label is being resumed, so
            // the bit is cleared and its stored state reused; anything else gets a fresh
            // ThrowContinuation wrapping the caller.
            val state: ThrowContinuation
            if (continuation is ThrowContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label = continuation.label - Int.MIN_VALUE
                state = continuation
            } else {
                state = ThrowContinuation(continuation)
            }
            val result = state.result
            when (state.label) {
                // On the first pass the exception is kept in the state, the label moves to 1 and
                // the task is posted to the default dispatcher before returning
                // COROUTINE_SUSPENDED, so the caller stays suspended until the continuation is
                // resumed.
                0 -> {
                    ResultHelper.throwOnFailure(result)
                    state.`L$0` = e
                    state.label = 1
                    DispatcherHolder.defaultDispatcher.dispatch(state.context, TaskRunnable(11, state, e, false))
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
                // On resumption throwOnFailure rethrows a failed result; a successful resumption
                // ends in NothingValueException, so this branch has no normal exit.
                1 -> {
                    ResultHelper.throwOnFailure(result)
                    throw NothingValueException()
                }
                else -> {
                    ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
        }

        // Writes the value little-endian using the given byte count
        @JvmStatic
        @Throws(IOException::class)
        fun writeLittleEndian(stream: ByteArrayOutputStream, value: Long, count: Int) {
            val bytes = ByteArray(count)
            for (i in 0 until count) {
                bytes[i] = (value shr (i * 8) and 0xffL).toInt().toByte()
            }
            stream.write(bytes)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeShort(stream: ByteArrayOutputStream, value: Int) {
            writeLittleEndian(stream, value.toLong(), 2)
        }

        @JvmStatic
        fun awaitFirst(call: HttpCall, continuation: CoroutineContinuation): Any? {
            val waiter = CancellableWaiter(Misc.intercepted(continuation))
            waiter.initCancellability()
            waiter.invokeOnCancellation(CallCancelHandler(call, 0))
            call.enqueue(BodyCallback(waiter, 0))
            return waiter.awaitResult()
        }

        /**
         * Same flow as awaitFirst, differing only in the cancel handler's mode and in completing
         * through a ResponseCallback instead of a BodyCallback. In both, the handler built around
         * the call is registered before enqueue, so a cancellation arriving after the request
         * starts is still delivered to it.
         */
        @JvmStatic
        fun awaitSecond(call: HttpCall, continuation: CoroutineContinuation): Any? {
            val waiter = CancellableWaiter(Misc.intercepted(continuation))
            waiter.initCancellability()
            waiter.invokeOnCancellation(CallCancelHandler(call, 1))
            call.enqueue(ResponseCallback(waiter))
            return waiter.awaitResult()
        }

        /**
         * Returns quietly for any non-null value; only null reaches NullCheckHelper.throwNull with
         * the given message.
         */
        @JvmStatic
        fun checkNotNull(value: Any?, message: String) {
            if (value != null) {
                return
            }
            NullCheckHelper.throwNull(message)
        }

        /**
         * Compresses with BEST_SPEED into memory. Closing the DeflaterOutputStream through use
         * finishes the deflate stream before toByteArray runs, and the deflater is ended
         * separately because the stream does not end a deflater that was passed in.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun compress(bytes: ByteArray): ByteArray {
            val deflater = Deflater(Deflater.BEST_SPEED)
            val byteArrayOutputStream = ByteArrayOutputStream()
            try {
                DeflaterOutputStream(byteArrayOutputStream, deflater).use { deflaterOutputStream ->
                    deflaterOutputStream.write(bytes)
                }
            } finally {
                deflater.end()
            }
            return byteArrayOutputStream.toByteArray()
        }

        /**
         * Gives the exception to the ExceptionHandler found in the context if there is one;
         * otherwise, or if that handler itself throws, it goes to DpUtils.handleUncaught.
         */
        @JvmStatic
        fun handleCoroutineException(context: ContextElements, exception: Throwable) {
            var e = exception
            try {
                val handler = context.get(ExceptionHandlerKeys.KEY) as ExceptionHandler?
                if (handler != null) {
                    handler.handleException(e)
                    return
                }
            } catch (t: Throwable) {
                // When the handler throws something other than the original, the new failure wraps
                // it and carries the original as suppressed, so neither is lost; a rethrow of the
                // same object is passed on unchanged.
                if (e !== t) {
                    val wrapped = RuntimeException("Exception while trying to handle coroutine exception", t)
                    ThrowableHelper.addSuppressed(wrapped, e)
                    e = wrapped
                }
                DpUtils.handleUncaught(context, e)
                return
            }
            DpUtils.handleUncaught(context, e)
        }

        /**
         * A null list counts as empty.
         */
        @JvmStatic
        fun isListEmpty(list: List<*>?): Boolean {
            if (list == null || list.isEmpty()) {
                return true
            }
            return false
        }

        /**
         * All bits of source must be present: an event source of 0x1002 matches 0x2, but an event
         * source of 0x2 does not match 0x1002.
         */
        @JvmStatic
        fun isFromSource(event: MotionEvent, source: Int): Boolean {
            return event.source and source == source
        }

        @JvmStatic
        fun scanParentsForView(
            info: EditorInfo,
            connection: InputConnection?,
            editor: TextView
        ) {
            if (connection != null && info.hintText == null) {

                var parent: ViewParent? = editor.getParent()
                while (parent is View) {
                    parent = parent.getParent()
                }
            }
        }
    }
}
