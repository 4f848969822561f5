/*
 * Opens a content URI as a file descriptor whose kind depends on type: 0 yields an
 * AssetFileDescriptor, any other value a ParcelFileDescriptor. getDataClass, close and
 * loadResource all switch on the same field, so a fetcher always hands out and closes the one kind
 * it reports. Opening goes through MediaStoreHelper when that path is enabled and applies, and
 * otherwise through the resolver in read-only mode.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class FileDescriptorFetcher extends UriFetcher {
	public final int type;

	public FileDescriptorFetcher(ContentResolver contentResolver, Uri uri, boolean useMediaStore, int type) {
		super(contentResolver, uri, useMediaStore);
	   this.type = type;
	}

	@Override
	public final Class getDataClass() {
	   switch(this.type) {
	   case 0:
	      return AssetFileDescriptor.class;
	   default:
	      return ParcelFileDescriptor.class;
	   }
	}

	@Override
	public final void close(Object data) throws IOException {
	   // data must come from this fetcher's loadResource; a descriptor of the other kind throws
	   // ClassCastException.
	   switch(this.type) {
	   case 0:
	      ((AssetFileDescriptor)data).close();
	      return;
	   default:
	      ((ParcelFileDescriptor)data).close();
	      return;
	   }
	}

	@Override
	public final Object loadResource(ContentResolver resolver, Uri uri) throws FileNotFoundException {
	   AssetFileDescriptor descriptor;
	   switch(this.type) {
	   case 0:
	      // MediaStoreHelper is used only when all three checks pass, so a non-media URI or an
	      // unavailable helper falls back to the plain resolver call.
	      if (this.useMediaStore && MediaStoreHelper.isMediaUri(uri) && MediaStoreHelper.isAvailable()) {
	         descriptor = MediaStoreHelper.openAssetDescriptor(this.contentResolver, uri);
	      } else {
	         descriptor = this.contentResolver.openAssetFileDescriptor(uri, "r");
	      }

	      // A null descriptor is passed to ErrorReporter together with the URI.
	      if (descriptor == null) {
	         ErrorReporter.reportMissing(uri, "FileDescriptor is null for: ");
	      }

	      return descriptor;
	   default:
	      if (this.useMediaStore && MediaStoreHelper.isMediaUri(uri) && MediaStoreHelper.isAvailable()) {
	         descriptor = MediaStoreHelper.openAssetDescriptor(this.contentResolver, uri);
	      } else {
	         descriptor = this.contentResolver.openAssetFileDescriptor(uri, "r");
	      }

	      if (descriptor != null) {
	         // Other types open the same asset descriptor and unwrap its underlying
	         // ParcelFileDescriptor.
	         return descriptor.getParcelFileDescriptor();
	      } else {
	         ErrorReporter.reportMissing(uri, "FileDescriptor is null for: ");
	         return null;
	      }
	   }
	}
}
