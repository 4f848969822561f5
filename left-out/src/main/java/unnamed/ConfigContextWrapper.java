/*
 * Context wrapper that carries shared loading configuration: decode options, span checks, memory
 * cache, registry, entries and constants. The request options are built once on demand and shared.
 * The config comes from a factory that is read through a memoizing supplier.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;

public final class ConfigContextWrapper extends ContextWrapper {
   public final MemoizedSupplier lazy;
   public final int limit;
   public RequestOptions requestOptions;
   public final ResourceRegistry registry;
   public final MemoryCache memoryCache;
   public final List entries;
   public final SpanCheckLegacy legacySpanCheck;
   public final SpanCheckLegacy spanCheck;
   public final DecodeOptions decodeOptions;
   public final ConstantHolder constants;
   public static final DefaultTransition INSTANCE = new DefaultTransition();

   public ConfigContextWrapper(Context context, DecodeOptions decodeOptions, ValueFactory factory, SpanCheckLegacy spanCheck, SpanCheckLegacy legacySpanCheck, MemoryCache memoryCache, List entries, ResourceRegistry registry, ConstantHolder constants) {
      // Wrapping the application context instead of the given one keeps this object from holding
      // on to a shorter-lived context such as an activity.
      super(context.getApplicationContext());
      this.decodeOptions = decodeOptions;
      this.spanCheck = spanCheck;
      this.legacySpanCheck = legacySpanCheck;
      this.entries = entries;
      this.memoryCache = memoryCache;
      this.registry = registry;
      this.constants = constants;
      this.limit = 4;
      // getConfig reads its value through this supplier and casts the result to ContextConfig.
      this.lazy = new MemoizedSupplier(factory);
   }

   // Created once, locked, and shared afterwards.
   public final synchronized RequestOptions getRequestOptions() {
      if (this.requestOptions == null) {
         RequestOptions options = new RequestOptions();
         // The instance is locked before it is stored, and the method is synchronized, so every
         // caller gets the same locked object and only one is ever built.
         options.locked = true;
         this.requestOptions = options;
      }
      return this.requestOptions;
   }

   public final ContextConfig getConfig() {
      // Throws ClassCastException if the factory produces anything other than a ContextConfig.
      return (ContextConfig)this.lazy.get();
   }
}
