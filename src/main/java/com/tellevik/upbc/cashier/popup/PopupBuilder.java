/*
 * Collects settings in fields through chained setters, and show turns them into PopupWindow state
 * in one pass. init must run before show, because show inflates layoutId with the stored context.
 */
package com.tellevik.upbc.cashier.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup window built in steps: the content layout, a bind callback for its views, the animation style,
 * whether a touch outside or back closes it, and the dim (amount and colour) for the screen behind it. show()
 * builds the window: content inflated and bound, style and touch rules applied; the caller anchors it on
 * screen.
 */
public class PopupBuilder extends PopupWindow {

    public interface OnBindView {
        void onBind(View contentView, PopupBuilder popup);
    }

    private Context context;
    private int layoutId;
    private OnBindView onBindView;
    private boolean cancelableOutside;
    private boolean cancelable;
    public float dimAmount;
    public int dimColor;

    /**
     * Every call returns a new builder, so popups share no state.
     */
    public static PopupBuilder create() {
        return new PopupBuilder();
    }

    public PopupBuilder init(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        return this;
    }

    public PopupBuilder setOnBindView(OnBindView onBindView) {
        this.onBindView = onBindView;
        return this;
    }

    public PopupBuilder setStyle(int animationStyle) {
        setAnimationStyle(animationStyle);
        return this;
    }

    public PopupBuilder setCancelableOutside(boolean cancelableOutside) {
        this.cancelableOutside = cancelableOutside;
        return this;
    }

    public PopupBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** How much the screen behind darkens while the popup shows (0 none, 1 fully). */
    public PopupBuilder setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public PopupBuilder setBackgroundColor(int color) {
        // Stored as dimColor; show always sets the popup's own background to transparent.
        this.dimColor = color;
        return this;
    }

    public PopupBuilder show() {
        // Inflated without a parent, so the layout root's own size attributes are lost, and
        // WRAP_CONTENT is set below instead.
        View contentView = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // On older platform versions a background drawable is needed before outside touches can
        // dismiss the window; the transparent colour keeps the layout's own look.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(cancelableOutside);
        // Only a focusable popup receives the back key, so cancelable decides whether back closes
        // it.
        setFocusable(cancelable);
        if (onBindView != null) {
            // Bound after the content is set, so the callback can find its views and call dismiss
            // on the popup it receives.
            onBindView.onBind(contentView, this);
        }
        return this;
    }
}
