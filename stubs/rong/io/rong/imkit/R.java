/* RongCloud IM stand-in (imkit): the kit's resource ids that the app's fork of it reads (the app's own attributes). */
package io.rong.imkit;

public final class R {
    private R() {
    }

    public static final class styleable {
        public static final int[] SourceSansTextView = com.ixrivel.R.styleable.SourceSansTextView;
        public static final int SourceSansTextView_light = com.ixrivel.R.styleable.SourceSansTextView_sstv_light;
        public static final int SourceSansTextView_semiBold = com.ixrivel.R.styleable.SourceSansTextView_sstv_semibold;
        public static final int SourceSansTextView_bold = com.ixrivel.R.styleable.SourceSansTextView_sstv_bold;

        private styleable() {
        }
    }
}
