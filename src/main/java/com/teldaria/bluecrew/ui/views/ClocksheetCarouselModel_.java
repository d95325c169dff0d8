/*
 * Describes one full-width carousel row for an Epoxy controller, whose view is a
 * ClocksheetCarousel built in code rather than from a layout. Each setter runs onMutation, stores
 * its value and marks a bit in a BitSet; those bits decide which of the competing padding and
 * item-count setters bind calls, and addTo uses one to insist that models was given. When Epoxy
 * rebinds a view that last showed another model of this class, the two-argument bind calls only
 * the setters whose values changed. equals and hashCode cover every value field plus whether each
 * listener is present, which is what the controller's diffing compares, and the four listeners
 * fire around bind, unbind and visibility changes.
 */
package com.teldaria.bluecrew.ui.views;

import android.view.ViewGroup;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
import java.util.List;

/**
 * Stand-in for the Epoxy-generated model, hand-written in the form of the
 * checked-in *Model_ classes and of Epoxy's own CarouselModel_: models are required; numViewsToShowOnScreen
 * and initialPrefetchItemCount exclude each other, as do paddingRes, paddingDp and padding.
 */
public class ClocksheetCarouselModel_ extends EpoxyModel<ClocksheetCarousel> implements GeneratedModel<ClocksheetCarousel>, ClocksheetCarouselModelBuilder {
    /**
     * Each listener is set through its matching on* method and is only null-checked before use, so
     * none of the four is required.
     */
    private OnModelBoundListener<ClocksheetCarouselModel_, ClocksheetCarousel> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ClocksheetCarouselModel_, ClocksheetCarousel> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ClocksheetCarouselModel_, ClocksheetCarousel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ClocksheetCarouselModel_, ClocksheetCarousel> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bits: 0 hasFixedSize, 1 numViewsToShowOnScreen, 2 initialPrefetchItemCount, 3 paddingRes,
     * 4 paddingDp, 5 padding, 6 models.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(7);
    /**
     * Initial values here are the ones reset restores and the ones bind falls back to when the
     * competing attribute was never set.
     */
    private boolean hasFixedSize_Boolean = false;
    private float numViewsToShowOnScreen_Float = 0f;
    private int initialPrefetchItemCount_Int = 0;
    private int paddingRes_Int = 0;
    /**
     * bind passes this -1 to setPaddingDp when none of paddingRes, paddingDp or padding was set,
     * and paddingRes and padding put it back when they clear paddingDp.
     */
    private int paddingDp_Int = -1;
    private Carousel.Padding padding_Padding = (Carousel.Padding) null;
    /**
     * Stays null until models is called, which also sets bit 6; models refuses null, so once set
     * it is never null again until reset.
     */
    private List<? extends EpoxyModel<?>> models_List;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The required-attribute check runs after the model has been added, so leaving out models
        // fails at build time with IllegalStateException rather than later at bind.
        if (!assignedAttributes_epoxyGeneratedModel.get(6)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    /**
     * Width matches the parent and height wraps content, so the carousel spans the list and is as
     * tall as its child rows.
     */
    @Override
    protected ClocksheetCarousel buildView(ViewGroup parent) {
        ClocksheetCarousel v = new ClocksheetCarousel(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    /**
     * Checks before binding that the model still matches its state when it was added, so a setter
     * called after addTo surfaces as an error here.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ClocksheetCarousel object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(ClocksheetCarousel object) {
        super.bind(object);
        // Padding precedence is paddingRes, then paddingDp, then the Padding object, and with none
        // set the default -1 goes to setPaddingDp, so a recycled view never keeps an earlier row's
        // padding.
        if (assignedAttributes_epoxyGeneratedModel.get(3)) {
            object.setPaddingRes(paddingRes_Int);
        } else if (assignedAttributes_epoxyGeneratedModel.get(4)) {
            object.setPaddingDp(paddingDp_Int);
        } else if (assignedAttributes_epoxyGeneratedModel.get(5)) {
            object.setPadding(padding_Padding);
        } else {
            object.setPaddingDp(paddingDp_Int);
        }
        object.setHasFixedSize(hasFixedSize_Boolean);
        // Only one item-count setter runs: with numViewsToShowOnScreen set it wins, otherwise
        // initialPrefetchItemCount is applied, which is 0 when neither was set.
        if (assignedAttributes_epoxyGeneratedModel.get(1)) {
            object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
        } else {
            object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
        }
        object.setModels(models_List);
    }

    /**
     * Partial rebind that compares against the model the view showed before; a previous model of
     * another class gets a full bind because its fields cannot be compared.
     */
    @Override
    public void bind(ClocksheetCarousel object, EpoxyModel previousModel) {
        if (!(previousModel instanceof ClocksheetCarouselModel_)) {
            bind(object);
            return;
        }
        ClocksheetCarouselModel_ that = (ClocksheetCarouselModel_) previousModel;
        // super.bind is still called, as in the full bind, so base-class binding work is not
        // skipped on the diff path.
        super.bind(object);
        if (assignedAttributes_epoxyGeneratedModel.get(3)) {
            if (paddingRes_Int != that.paddingRes_Int) {
                object.setPaddingRes(paddingRes_Int);
            }
        } else if (assignedAttributes_epoxyGeneratedModel.get(4)) {
            if (paddingDp_Int != that.paddingDp_Int) {
                object.setPaddingDp(paddingDp_Int);
            }
        } else if (assignedAttributes_epoxyGeneratedModel.get(5)) {
            if (that.assignedAttributes_epoxyGeneratedModel.get(5)) {
                if ((padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null)) {
                    object.setPadding(padding_Padding);
                }
            } else {
                // The previous model used another padding form, so the Padding object is applied
                // even if its field happens to equal the previous model's null.
                object.setPadding(padding_Padding);
            }
        } else if (that.assignedAttributes_epoxyGeneratedModel.get(3) || that.assignedAttributes_epoxyGeneratedModel.get(4)
                || that.assignedAttributes_epoxyGeneratedModel.get(5)) {
            // This model set no padding but the previous one did, so the view is put back to the
            // default; for example previous paddingDp(8) and now none gives setPaddingDp(-1).
            object.setPaddingDp(paddingDp_Int);
        }
        if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
            object.setHasFixedSize(hasFixedSize_Boolean);
        }
        // Same selection as the full bind, but a setter runs only when its value differs from the
        // previous model's; Float.compare keeps NaN from looking changed on every pass.
        if (assignedAttributes_epoxyGeneratedModel.get(1)) {
            if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
                object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
            }
        } else if (assignedAttributes_epoxyGeneratedModel.get(2)) {
            if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
                object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
            }
        } else if (that.assignedAttributes_epoxyGeneratedModel.get(1) || that.assignedAttributes_epoxyGeneratedModel.get(2)) {
            // Neither count was set here but one was on the previous model, so the view gets the
            // default prefetch count of 0 instead of keeping the old setting.
            object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
        }
        // List equality decides whether the child models are pushed again; an equal list with the
        // same contents skips setModels.
        if ((models_List != null ? !models_List.equals(that.models_List) : that.models_List != null)) {
            object.setModels(models_List);
        }
    }

    /**
     * The bound listener sees the model, view and adapter position, and the state check runs after
     * it so a listener that changes the model is caught too.
     */
    @Override
    public void handlePostBind(final ClocksheetCarousel object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public ClocksheetCarouselModel_ onBind(OnModelBoundListener<ClocksheetCarouselModel_, ClocksheetCarousel> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(ClocksheetCarousel object) {
        super.unbind(object);
        // The unbind listener runs before clear, so it still sees the carousel holding this
        // model's rows.
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // The child models are released so a recycled carousel holds none of this model's rows.
        object.clear();
    }

    public ClocksheetCarouselModel_ onUnbind(OnModelUnboundListener<ClocksheetCarouselModel_, ClocksheetCarousel> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ClocksheetCarousel object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        // The listener is called before the superclass handler, so it runs first for each
        // visibility state change.
        super.onVisibilityStateChanged(visibilityState, object);
    }

    public ClocksheetCarouselModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ClocksheetCarouselModel_, ClocksheetCarousel> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ClocksheetCarousel object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    public ClocksheetCarouselModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ClocksheetCarouselModel_, ClocksheetCarousel> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * onMutation runs before the field changes, so changing a model after it was added is rejected
     * before any value is overwritten.
     */
    public ClocksheetCarouselModel_ hasFixedSize(boolean hasFixedSize) {
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.hasFixedSize_Boolean = hasFixedSize;
        return this;
    }

    public boolean hasFixedSize() {
        return hasFixedSize_Boolean;
    }

    /**
     * Setting numViewsToShowOnScreen clears the prefetch bit and zeroes its field; for example
     * initialPrefetchItemCount(4) then numViewsToShowOnScreen(2.5f) leaves bit 1 set, bit 2 clear
     * and the count at 0.
     */
    public ClocksheetCarouselModel_ numViewsToShowOnScreen(float numViewsToShowOnScreen) {
        assignedAttributes_epoxyGeneratedModel.set(1);
        assignedAttributes_epoxyGeneratedModel.clear(2);
        // Zeroing the dropped value, not only its bit, keeps equals and hashCode from seeing a
        // stale count.
        this.initialPrefetchItemCount_Int = 0;
        onMutation();
        this.numViewsToShowOnScreen_Float = numViewsToShowOnScreen;
        return this;
    }

    public float numViewsToShowOnScreenFloat() {
        return numViewsToShowOnScreen_Float;
    }

    /**
     * Mirror of numViewsToShowOnScreen: marks bit 2, clears bit 1 and puts the float back to 0f,
     * so at most one of the two is ever marked.
     */
    public ClocksheetCarouselModel_ initialPrefetchItemCount(int initialPrefetchItemCount) {
        assignedAttributes_epoxyGeneratedModel.set(2);
        assignedAttributes_epoxyGeneratedModel.clear(1);
        this.numViewsToShowOnScreen_Float = 0f;
        onMutation();
        this.initialPrefetchItemCount_Int = initialPrefetchItemCount;
        return this;
    }

    public int initialPrefetchItemCountInt() {
        return initialPrefetchItemCount_Int;
    }

    /**
     * Each padding setter marks its own bit and clears the other two bits, putting their fields
     * back to 0, -1 and null, so at most one padding form is marked at a time.
     */
    public ClocksheetCarouselModel_ paddingRes(int paddingRes) {
        assignedAttributes_epoxyGeneratedModel.set(3);
        assignedAttributes_epoxyGeneratedModel.clear(4);
        this.paddingDp_Int = -1;
        assignedAttributes_epoxyGeneratedModel.clear(5);
        this.padding_Padding = (Carousel.Padding) null;
        onMutation();
        this.paddingRes_Int = paddingRes;
        return this;
    }

    public int paddingResInt() {
        return paddingRes_Int;
    }

    public ClocksheetCarouselModel_ paddingDp(int paddingDp) {
        assignedAttributes_epoxyGeneratedModel.set(4);
        assignedAttributes_epoxyGeneratedModel.clear(3);
        this.paddingRes_Int = 0;
        assignedAttributes_epoxyGeneratedModel.clear(5);
        this.padding_Padding = (Carousel.Padding) null;
        onMutation();
        this.paddingDp_Int = paddingDp;
        return this;
    }

    public int paddingDpInt() {
        return paddingDp_Int;
    }

    public ClocksheetCarouselModel_ padding(Carousel.Padding padding) {
        assignedAttributes_epoxyGeneratedModel.set(5);
        assignedAttributes_epoxyGeneratedModel.clear(3);
        this.paddingRes_Int = 0;
        assignedAttributes_epoxyGeneratedModel.clear(4);
        this.paddingDp_Int = -1;
        onMutation();
        this.padding_Padding = padding;
        return this;
    }

    public Carousel.Padding paddingPadding() {
        return padding_Padding;
    }

    /**
     * The null check comes before the bit is set and before onMutation, so a rejected call leaves
     * the model unchanged.
     */
    public ClocksheetCarouselModel_ models(List<? extends EpoxyModel<?>> models) {
        if (models == null) {
            throw new IllegalArgumentException("models cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(6);
        onMutation();
        this.models_List = models;
        return this;
    }

    public List<? extends EpoxyModel<?>> models() {
        return models_List;
    }

    /**
     * The id overloads hand off to EpoxyModel and only narrow the return type so calls keep
     * chaining on this class.
     */
    public ClocksheetCarouselModel_ id(long id) {
        super.id(id);
        return this;
    }

    public ClocksheetCarouselModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    public ClocksheetCarouselModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public ClocksheetCarouselModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    public ClocksheetCarouselModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public ClocksheetCarouselModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * The view comes from buildView, so supplying a layout resource is refused with
     * UnsupportedOperationException.
     */
    @Override
    public ClocksheetCarouselModel_ layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public ClocksheetCarouselModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    public ClocksheetCarouselModel_ show() {
        super.show();
        return this;
    }

    public ClocksheetCarouselModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    public ClocksheetCarouselModel_ hide() {
        super.hide();
        return this;
    }

    /**
     * Like layout, this throws because no layout resource exists for a view built in code.
     */
    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Puts every field back to its initial value and clears all bits, so a reused model must have
     * models set again before addTo accepts it.
     */
    @Override
    public ClocksheetCarouselModel_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        this.hasFixedSize_Boolean = false;
        this.numViewsToShowOnScreen_Float = 0f;
        this.initialPrefetchItemCount_Int = 0;
        this.paddingRes_Int = 0;
        this.paddingDp_Int = -1;
        this.padding_Padding = (Carousel.Padding) null;
        this.models_List = null;
        // super.reset runs last, after this class's own fields are cleared.
        super.reset();
        return this;
    }

    /**
     * Value equality that Epoxy's diffing uses to decide whether a row changed and needs
     * rebinding.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ClocksheetCarouselModel_)) return false;
        if (!super.equals(o)) return false;
        ClocksheetCarouselModel_ that = (ClocksheetCarouselModel_) o;
        // Listeners are compared only by being present or absent, so swapping one listener for
        // another keeps two models equal and triggers no rebind.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
        if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) return false;
        // Float.compare counts 0.0f and -0.0f as different and NaN as equal to itself.
        if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) return false;
        if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) return false;
        if (paddingRes_Int != that.paddingRes_Int) return false;
        if (paddingDp_Int != that.paddingDp_Int) return false;
        if ((padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null)) {
            return false;
        }
        if ((models_List != null ? !models_List.equals(that.models_List) : that.models_List != null)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same fields as equals with the usual multiply-by-31 pattern, listeners again
     * counting only as present or absent.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (hasFixedSize_Boolean ? 1 : 0);
        // A zero of either sign adds 0, since -0.0f != +0.0f is false; the two zeros then share a
        // hash while equals tells them apart, which the hashCode contract allows.
        result = 31 * result + (numViewsToShowOnScreen_Float != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen_Float) : 0);
        result = 31 * result + initialPrefetchItemCount_Int;
        result = 31 * result + paddingRes_Int;
        result = 31 * result + paddingDp_Int;
        result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
        result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
        return result;
    }

    /**
     * Lists the value fields and leaves the listeners out, then appends the superclass's text.
     */
    @Override
    public String toString() {
        return "ClocksheetCarouselModel_{" +
                "hasFixedSize_Boolean=" + hasFixedSize_Boolean +
                ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen_Float +
                ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount_Int +
                ", paddingRes_Int=" + paddingRes_Int +
                ", paddingDp_Int=" + paddingDp_Int +
                ", padding_Padding=" + padding_Padding +
                ", models_List=" + models_List +
                "}" + super.toString();
    }

    /**
     * Asks Epoxy to save the carousel's view state, such as its scroll position, when the view is
     * recycled and to restore it on the next bind.
     */
    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

    /**
     * Always takes the whole row in a grid; in a three-span grid this returns 3 whatever the
     * position.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * A constant is returned because this model has no layout resource from which a view type
     * could be derived.
     */
    @Override
    protected int getViewType() {
        return 0;
    }
}
