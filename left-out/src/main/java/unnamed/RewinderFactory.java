/*
 * Chooses a rewinder by the type code fixed at construction: 0 is for ByteBuffers, 1 wraps any
 * object in a pass-through rewinder, and every other code is for ParcelFileDescriptors.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.nio.ByteBuffer;

public final class RewinderFactory implements TypeBridge {
    public final int type;

    public RewinderFactory(int i) {
        this.type = i;
    }

    @Override
    public final Class getTargetClass() {
        // The switch below must follow the same codes as wrap, so the reported class matches the
        // cast done there.
        switch (this.type) {
            case 0:
                return ByteBuffer.class;
            case 1:
                throw new UnsupportedOperationException("Not implemented");
            default:
                // Every code other than 0 and 1, for example 2 or 7, lands here.
                return ParcelFileDescriptor.class;
        }
    }

    @Override
    public final Rewinder wrap(Object obj) {
        switch (this.type) {
            case 0:
                return new BufferRewinder((ByteBuffer) obj, 0);
            case 1:
                return new PassThroughRewinder(obj);
            default:
                return new ParcelFileDescriptorRewinder((ParcelFileDescriptor) obj);
        }
    }
}
