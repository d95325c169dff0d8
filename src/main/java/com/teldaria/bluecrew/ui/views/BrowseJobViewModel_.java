/*
 * Describes one job row for an Epoxy list and pushes its values onto a BrowseJobView that is built
 * in code rather than inflated from a layout. Each setter records its attribute in a bit set and
 * calls onMutation. addTo then rejects the model if promoText, jobCompanyAndDistance, jobTitle or
 * shiftTimeAndNumShifts was never set, while wage and the click listener may stay unset. On bind
 * every value goes to the view, but when a previous model of the same class is supplied, only
 * values that differ are pushed. equals and hashCode compare the values but only the presence of
 * listeners, and reset returns the model to its empty, unassigned state.
 */
package com.teldaria.bluecrew.ui.views;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

/**
 * Generated file. Do not modify! */
 public class BrowseJobViewModel_ extends EpoxyModel<BrowseJobView> implements GeneratedModel<BrowseJobView>, BrowseJobViewModelBuilder
{
    private OnModelBoundListener<BrowseJobViewModel_, BrowseJobView> onModelBoundListener_epoxyGeneratedModel;
    private String jobCompanyAndDistance_String;
    /**
     * Unlike the four required values, wage may be null both initially and through its setter, and
     * bind hands that null straight to the view.
     */
    private String wage_String = null;
    private String jobTitle_String;
    private String shiftTimeAndNumShifts_String;
    private SpannableStringBuilder promoText_SpannableStringBuilder;
    private OnModelUnboundListener<BrowseJobViewModel_, BrowseJobView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<BrowseJobViewModel_, BrowseJobView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<BrowseJobViewModel_, BrowseJobView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit indices are 0 jobCompanyAndDistance, 1 wage, 2 jobTitle, 3 shiftTimeAndNumShifts, 4
     * promoText and 5 jobClickListener. Setters set their bit, and only reset clears the bits.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(6);

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);

        // Only bits 4, 0, 2 and 3 are checked, so a model with no wage and no click listener
        // passes. The checks run after super.addTo and addWithDebugValidation.
        if (!assignedAttributes_epoxyGeneratedModel.get(4)) {
            throw new IllegalStateException("A value is required for promoText");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for jobCompanyAndDistance");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
            throw new IllegalStateException("A value is required for jobTitle");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
            throw new IllegalStateException("A value is required for shiftTimeAndNumShifts");
        }
    }

    @Override
    protected BrowseJobView buildView(ViewGroup parent) {
        BrowseJobView v = new BrowseJobView(parent.getContext());
        // Width fills the parent and height wraps the content; MarginLayoutParams lets the list
        // apply margins to the row.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final BrowseJobView object, final int position) {
        // Fails the bind if the model's state differs from what it was when it was added to the
        // controller, which catches setters called in between.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(BrowseJobView object) {
        // The full bind pushes all six values in this order, including a null wage or null
        // listener, so a recycled view never keeps values from an earlier row.
        super.bind(object);
        object.promoText(promoText_SpannableStringBuilder
        );
        object.jobCompanyAndDistance(jobCompanyAndDistance_String
        );
        object.jobTitle(jobTitle_String
        );
        object.shiftTimeAndNumShifts(shiftTimeAndNumShifts_String
        );
        object.jobClickListener(jobClickListener_OnClickListener
        );
        object.wage(wage_String
        );
    }

    @Override
    public void bind(BrowseJobView object, EpoxyModel previousModel) {
        // Without a previous model of this class there is nothing to diff against, so the full
        // bind is used instead.
        if (!(previousModel instanceof BrowseJobViewModel_)) {
            bind(object);
            return;
        }
        BrowseJobViewModel_ that = (BrowseJobViewModel_) previousModel;
        super.bind(object);
        // Each required value is pushed only when its nullness changed or equals reports a
        // difference. For example, a previous title "Cook" and a new title "Cook" make no call,
        // while a new title "Server" calls jobTitle("Server").
        if ((promoText_SpannableStringBuilder == null) != (that.promoText_SpannableStringBuilder == null)) {
            object.promoText(promoText_SpannableStringBuilder
            );
        } else if(promoText_SpannableStringBuilder != null) {
            if (!promoText_SpannableStringBuilder.equals(that.promoText_SpannableStringBuilder)) {
                object.promoText(promoText_SpannableStringBuilder
                );
            }
        }
        if ((jobCompanyAndDistance_String == null) != (that.jobCompanyAndDistance_String == null)) {
            object.jobCompanyAndDistance(jobCompanyAndDistance_String
            );
        } else if(jobCompanyAndDistance_String != null) {
            if (!jobCompanyAndDistance_String.equals(that.jobCompanyAndDistance_String)) {
                object.jobCompanyAndDistance(jobCompanyAndDistance_String
                );
            }
        }
        if ((jobTitle_String == null) != (that.jobTitle_String == null)) {
            object.jobTitle(jobTitle_String
            );
        } else if(jobTitle_String != null) {
            if (!jobTitle_String.equals(that.jobTitle_String)) {
                object.jobTitle(jobTitle_String
                );
            }
        }
        if ((shiftTimeAndNumShifts_String == null) != (that.shiftTimeAndNumShifts_String == null)) {
            object.shiftTimeAndNumShifts(shiftTimeAndNumShifts_String
            );
        } else if(shiftTimeAndNumShifts_String != null) {
            if (!shiftTimeAndNumShifts_String.equals(that.shiftTimeAndNumShifts_String)) {
                object.shiftTimeAndNumShifts(shiftTimeAndNumShifts_String
                );
            }
        }
        // Listeners are only compared by presence, not identity
        if ((jobClickListener_OnClickListener == null) != (that.jobClickListener_OnClickListener == null)) {
            object.jobClickListener(jobClickListener_OnClickListener
            );
        }
        // Null-safe comparison for the optional wage. An old "$15" with a new null calls
        // wage(null), but two nulls make no call.
        if ((wage_String != null) ? !wage_String.equals(that.wage_String) : (that.wage_String != null)) {
            object.wage(wage_String
            );
        }
    }

    @Override
    public void handlePostBind(BrowseJobView object, int position) {
        // The bound listener runs before the validation, so a listener that changes this model
        // makes the check below throw "changed during the bind call".
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public BrowseJobViewModel_ onBind(OnModelBoundListener<BrowseJobViewModel_, BrowseJobView> listener) {
        // onMutation runs before the field is written, so the base class can react to a change to
        // a model that is already added before any state changes.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(BrowseJobView object) {
        super.unbind(object);
        // The unbound listener still sees the view with its click listener attached, and only
        // afterwards is the listener cleared so the view drops its reference to it.
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        object.jobClickListener(null);
    }

    @Override
    public BrowseJobViewModel_ onUnbind(OnModelUnboundListener<BrowseJobViewModel_, BrowseJobView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, BrowseJobView object) {
        // The user listener is notified before the base class handles the same visibility change.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public BrowseJobViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BrowseJobViewModel_, BrowseJobView> listener) {
        // Replaces any earlier visibility-state listener; passing null removes it, which also
        // changes equals and hashCode because those track listener presence.
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float visibilityPercentage, float viewWidthPercentage, @androidx.annotation.Px int visibleWidth, @androidx.annotation.Px int visibleHeight, BrowseJobView object) {
        // Forwards all four measurements unchanged to the listener, then to the base class.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, visibilityPercentage, viewWidthPercentage, visibleWidth, visibleHeight);
        }
        super.onVisibilityChanged(visibilityPercentage, viewWidthPercentage, visibleWidth, visibleHeight, object);
    }

    @Override
    public BrowseJobViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<BrowseJobViewModel_, BrowseJobView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public BrowseJobViewModel_ jobCompanyAndDistance(String jobCompanyAndDistance) {
        // Null is rejected before the bit is set or onMutation runs, so a failed call leaves both
        // the bit and the old value untouched.
        if (jobCompanyAndDistance == null) {
            throw new IllegalArgumentException("jobCompanyAndDistance cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.jobCompanyAndDistance_String = jobCompanyAndDistance;
        return this;
    }

    public String jobCompanyAndDistance() {
        return jobCompanyAndDistance_String;
    }

    @Override
    public BrowseJobViewModel_ wage(String wage) {
        // Null is accepted here and still sets bit 1, so assigning a null wage counts as assigned.
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.wage_String = wage;
        return this;
    }

    public String wage() {
        return wage_String;
    }

    @Override
    public BrowseJobViewModel_ jobTitle(String jobTitle) {
        if (jobTitle == null) {
            throw new IllegalArgumentException("jobTitle cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(2);
        onMutation();
        this.jobTitle_String = jobTitle;
        return this;
    }

    public String jobTitle() {
        return jobTitle_String;
    }

    @Override
    public BrowseJobViewModel_ shiftTimeAndNumShifts(String shiftTimeAndNumShifts) {
        if (shiftTimeAndNumShifts == null) {
            throw new IllegalArgumentException("shiftTimeAndNumShifts cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(3);
        onMutation();
        this.shiftTimeAndNumShifts_String = shiftTimeAndNumShifts;
        return this;
    }

    public String shiftTimeAndNumShifts() {
        return shiftTimeAndNumShifts_String;
    }

    @Override
    public BrowseJobViewModel_ promoText(SpannableStringBuilder promoText) {
        // promoText is kept by reference, and the diffing bind and equals later compare it with
        // SpannableStringBuilder.equals.
        if (promoText == null) {
            throw new IllegalArgumentException("promoText cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(4);
        onMutation();
        this.promoText_SpannableStringBuilder = promoText;
        return this;
    }

    public SpannableStringBuilder promoText() {
        return promoText_SpannableStringBuilder;
    }

    @Override
    public BrowseJobViewModel_ jobClickListener(View.OnClickListener jobClickListener) {
        // This overload and the OnModelClickListener overload write the same field and bit 5, so
        // whichever is called last wins.
        assignedAttributes_epoxyGeneratedModel.set(5);
        onMutation();
        this.jobClickListener_OnClickListener = jobClickListener;
        return this;
    }

    /**
     * Declared after its setter but initialised to null like the other optional value; bind,
     * unbind and equals all read it.
     */
    private View.OnClickListener jobClickListener_OnClickListener = null;

    public View.OnClickListener jobClickListener() {
        return jobClickListener_OnClickListener;
    }

    @Override
    public BrowseJobViewModel_ jobClickListener(OnModelClickListener<BrowseJobViewModel_, BrowseJobView> jobClickListener) {
        assignedAttributes_epoxyGeneratedModel.set(5);
        onMutation();
        // A null model-level listener clears the field. Otherwise it is wrapped in
        // WrappedEpoxyModelClickListener so it can be installed as a plain View.OnClickListener.
        if (jobClickListener == null) {
            jobClickListener_OnClickListener = null;
        } else {
            jobClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(jobClickListener);
        }
        return this;
    }

    @Override
    public BrowseJobViewModel_ id(long id) {
        // The id overloads delegate to EpoxyModel and return this typed as BrowseJobViewModel_, so
        // calls can keep chaining the setters.
        super.id(id);
        return this;
    }

    @Override
    public BrowseJobViewModel_ id(Number... otherIds) {
        super.id(otherIds);
        return this;
    }

    @Override
    public BrowseJobViewModel_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public BrowseJobViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public BrowseJobViewModel_ id(CharSequence key1, CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public BrowseJobViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public BrowseJobViewModel_ layout(@androidx.annotation.LayoutRes int layoutRes) {
        // The view is created by buildView, so a layout resource cannot be used and setting one
        // always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public BrowseJobViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        // Any callback set here goes to the base class; getSpanSize below does not consult it.
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public BrowseJobViewModel_ show() {
        // The show and hide overloads only re-type the base class result for chaining.
        super.show();
        return this;
    }

    @Override
    public BrowseJobViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public BrowseJobViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    @androidx.annotation.LayoutRes
    protected int getDefaultLayout() {
        // Throws for the same reason as layout, because this model has no layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public BrowseJobViewModel_ reset() {
        // Clears the listeners, the values and the bit set before the base reset, so addTo fails
        // again until the four required values are set anew.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        jobCompanyAndDistance_String = null;
        wage_String = null;
        jobTitle_String = null;
        shiftTimeAndNumShifts_String = null;
        promoText_SpannableStringBuilder = null;
        jobClickListener_OnClickListener = null;
        super.reset();
        return this;
    }


    @Override
    public boolean equals(Object o) {
        // Besides identity and class, the base class fields must match through super.equals before
        // the values here are compared.
        if (this == o) return true;
        if (!(o instanceof BrowseJobViewModel_)) return false;
        if (!super.equals(o)) return false;

        BrowseJobViewModel_ that = (BrowseJobViewModel_) o;
        // The four lifecycle listeners and the click listener count only by whether they are set.
        // Two models that differ only in which non-null listener they hold compare equal.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (jobCompanyAndDistance_String != null ? !jobCompanyAndDistance_String.equals(that.jobCompanyAndDistance_String) : that.jobCompanyAndDistance_String != null) {
            return false;
        }
        if (wage_String != null ? !wage_String.equals(that.wage_String) : that.wage_String != null) {
            return false;
        }
        if (jobTitle_String != null ? !jobTitle_String.equals(that.jobTitle_String) : that.jobTitle_String != null) {
            return false;
        }
        if (shiftTimeAndNumShifts_String != null ? !shiftTimeAndNumShifts_String.equals(that.shiftTimeAndNumShifts_String) : that.shiftTimeAndNumShifts_String != null) {
            return false;
        }
        if (promoText_SpannableStringBuilder != null ? !promoText_SpannableStringBuilder.equals(that.promoText_SpannableStringBuilder) : that.promoText_SpannableStringBuilder != null) {
            return false;
        }
        if ((jobClickListener_OnClickListener == null) != (that.jobClickListener_OnClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each of the ten steps multiplies by 31 and adds one term, and int overflow simply wraps.
        // Listeners add 1 when set and 0 when not. With every field null and a base hash of h, the
        // result is h times 31 to the tenth power, wrapped.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (jobCompanyAndDistance_String != null ? jobCompanyAndDistance_String.hashCode() : 0);
        result = 31 * result + (wage_String != null ? wage_String.hashCode() : 0);
        result = 31 * result + (jobTitle_String != null ? jobTitle_String.hashCode() : 0);
        result = 31 * result + (shiftTimeAndNumShifts_String != null ? shiftTimeAndNumShifts_String.hashCode() : 0);
        result = 31 * result + (promoText_SpannableStringBuilder != null ? promoText_SpannableStringBuilder.hashCode() : 0);
        result = 31 * result + (jobClickListener_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the six attribute values and the base class text are shown; the four lifecycle
        // listeners are left out.
        return "BrowseJobViewModel_{" +
                "jobCompanyAndDistance_String=" + jobCompanyAndDistance_String +
                ", wage_String=" + wage_String +
                ", jobTitle_String=" + jobTitle_String +
                ", shiftTimeAndNumShifts_String=" + shiftTimeAndNumShifts_String +
                ", promoText_SpannableStringBuilder=" + promoText_SpannableStringBuilder +
                ", jobClickListener_OnClickListener=" + jobClickListener_OnClickListener +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes each row take a whole row in a grid layout manager.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // A fixed 0 is returned rather than a layout resource id, since this model has no layout
        // and getDefaultLayout throws.
        return 0;
    }
}
