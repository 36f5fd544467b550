/* Stand-in for the GDT SDK (not the real SDK): only what this library calls. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;

/**
 * A native express ad of one placement and size. Rendering reports the render and the exposure; a
 * click on the view reports the click.
 */
public class NativeExpressADView extends View {
    public final String posId;
    public final ADSize size;
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, String posId, ADSize size,
                        NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.posId = posId;
        this.size = size;
        this.listener = listener;
    }

    /**
     * Reports render and exposure at once, even off screen; the real view reports exposure only
     * when seen.
     */
    public void render() {
        listener.onRenderSuccess(this);
        listener.onADExposure(this);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked(NativeExpressADView.this);
            }
        });
    }
}
