// Stand-in for the whynotimagecarousel library (not served): shows the items' images one at a
// time (Glide), advances on a timer when auto play is on, and reports a tap with its position.
package org.imaginativeworld.whynotimagecarousel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.bumptech.glide.Glide;

import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener;
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;

import java.util.ArrayList;
import java.util.List;

public class ImageCarousel extends FrameLayout {
    private final ImageView imageView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<CarouselItem> data = new ArrayList<>();
    private CarouselListener listener;
    private boolean autoPlay;
    private int autoPlayDelay = 3000;
    private int position;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!data.isEmpty()) {
                show((position + 1) % data.size());
            }
            handler.postDelayed(this, autoPlayDelay);
        }
    };

    public ImageCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Only a tap reaches the listener: this stub never calls its onLongClick,
        // onCreateViewHolder or onBindViewHolder, unlike the library, which uses them for long
        // presses and for custom item layouts.
        setOnClickListener(v -> {
            if (listener != null && !data.isEmpty()) {
                listener.onClick(position, data.get(position));
            }
        });
    }

    public void registerLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                handler.removeCallbacks(next);
            }
        });
    }

    public void setData(List<CarouselItem> data) {
        this.data = data;
        if (!data.isEmpty()) {
            show(0);
        }
        handler.removeCallbacks(next);
        if (autoPlay) {
            handler.postDelayed(next, autoPlayDelay);
        }
    }

    private void show(int position) {
        this.position = position;
        Glide.with(getContext()).load(data.get(position).getImageUrl()).into(imageView);
    }

    public void setCarouselListener(CarouselListener listener) {
        this.listener = listener;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setAutoPlayDelay(int autoPlayDelay) {
        this.autoPlayDelay = autoPlayDelay;
    }

    // Layout options of the real carousel that this single-image stand-in has no use for.
    public void setShowNavigationButtons(boolean show) {
    }

    public void setAutoWidthFixing(boolean fixing) {
    }

    /**
     * Ignored: here touching the carousel never pauses auto play, while the library pauses it
     * during a touch.
     */
    public void setTouchToPause(boolean touchToPause) {
    }

    public void setInfiniteCarousel(boolean infinite) {
    }
}
