/*
 * NetworkImageView whose loaded bitmaps fade in rather than appearing at once.
 */
package com.k24.ekpahelileela.commutility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;
import com.k24.ekpahelileela.R;

public class FadeInNetworkImageView extends NetworkImageView {

    public FadeInNetworkImageView(Context context) {
        super(context);
    }

    public FadeInNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FadeInNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // Each bitmap, whether it comes from the cache or the network, starts a 350 ms cross-fade
        // from the default_movie drawable to the new image. The fade runs on every call, even when
        // an image is already shown.
        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[] { getResources().getDrawable(R.drawable.default_movie), new BitmapDrawable(getContext().getResources(), bitmap) });
        setImageDrawable(transitionDrawable);
        transitionDrawable.startTransition(350);
    }

}
