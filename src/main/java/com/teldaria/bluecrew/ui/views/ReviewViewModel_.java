/*
 * Describes one review row in an Epoxy list. It holds the reviewer's picture, name, date, star
 * rating, message, vote icon and two vote click listeners, builds a full-width ReviewView in code,
 * and pushes its values onto that view when bound. Callers chain the setters and then add the
 * model to a controller, and addTo rejects it unless picture, name, date and message were set, as
 * tracked in a bit set. On rebinding, the two-argument bind compares with the previous model and
 * calls only the view setters whose values differ. Setters and listener registrations call
 * onMutation, handlePreBind and handlePostBind check that the state has not changed since adding,
 * and reset returns every field to its default.
 */
package com.teldaria.bluecrew.ui.views;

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
import java.util.Date;

public class ReviewViewModel_ extends EpoxyModel<ReviewView> implements GeneratedModel<ReviewView>, ReviewViewModelBuilder {
  private OnModelBoundListener<ReviewViewModel_, ReviewView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ReviewViewModel_, ReviewView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ReviewViewModel_, ReviewView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ReviewViewModel_, ReviewView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * One bit per attribute, set by its setter: 0 reviewerPicture, 1 reviewerName, 2 reviewDate, 3
   * ratingStars, 4 reviewMessage, 5 voteIcon, 6 shouldShowVoteIcons, 7 downvote listener and 8
   * upvote listener. Only bits 0, 1, 2 and 4 are checked, in addTo, and reset clears them all.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(9);
  private String reviewerPicture;
  private String reviewerName;
  private Date reviewDate;
  /**
   * Primitive attributes start at 0, 0 and false, the same values reset restores, so a model that
   * never sets them binds a rating of 0, voteIcon 0 and shouldShowVoteIcons false.
   */
  private float ratingStars = 0;
  private String reviewMessage;
  private int voteIcon = 0;
  private boolean shouldShowVoteIcons = false;
  private View.OnClickListener downvoteClickListener = null;
  private View.OnClickListener upvoteClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The required checks run after the base addTo and its debug validation, in the order name,
    // date, message, picture, and the first unset one gives the exception; with both name and
    // picture unset, the message names reviewerName.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for reviewerName");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for reviewDate");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(4)) {
      throw new IllegalStateException("A value is required for reviewMessage");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for reviewerPicture");
    }
  }

  @Override
  protected ReviewView buildView(ViewGroup parent) {
    ReviewView v = new ReviewView(parent.getContext());
    // Full parent width and content height make each review span the list width; the view is made
    // in code, so no layout resource is involved.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ReviewView viewToBind,
      final int position) {
    // Fails the bind if the model's state differs from when it was added, which catches setters
    // called on a model the controller already holds.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ReviewView view) {
    // Pushes all nine attributes regardless of earlier state; used for a first bind and whenever
    // the previous model is of another type.
    super.bind(view);
    view.voteIcon(voteIcon);
    view.reviewerName(reviewerName);
    view.reviewDate(reviewDate);
    view.ratingStars(ratingStars);
    view.shouldShowVoteIcons(shouldShowVoteIcons);
    view.setUpvoteClickListener(upvoteClickListener);
    view.reviewMessage(reviewMessage);
    view.setDownvoteClickListener(downvoteClickListener);
    view.reviewerPicture(reviewerPicture);
  }

  @Override
  public void bind(ReviewView view, EpoxyModel previousModel) {
    // A model of another class gives nothing to diff against, so every attribute is pushed.
    if (!(previousModel instanceof ReviewViewModel_)) {
      bind(view);
      return;
    }
    ReviewViewModel_ that = (ReviewViewModel_) previousModel;
    // Only the base bind runs unconditionally; each attribute below is pushed only when it differs
    // from the previous model's, so with equal values except voteIcon 1 against 0, only
    // view.voteIcon is called.
    super.bind(view);
    int __shoutTmpVoteIcon = voteIcon;
    if (__shoutTmpVoteIcon != that.voteIcon) {
      view.voteIcon(voteIcon);
    }
    String __shoutTmpReviewerName = reviewerName;
    if ((__shoutTmpReviewerName != null ? !__shoutTmpReviewerName.equals(that.reviewerName) : that.reviewerName != null)) {
      view.reviewerName(reviewerName);
    }
    Date __shoutTmpReviewDate = reviewDate;
    if ((__shoutTmpReviewDate != null ? !__shoutTmpReviewDate.equals(that.reviewDate) : that.reviewDate != null)) {
      view.reviewDate(reviewDate);
    }
    // Float.compare treats 0.0f and -0.0f as different and NaN as equal to NaN, unlike ==, so
    // going from -0.0f to 0.0f still pushes the rating.
    if (Float.compare(that.ratingStars, ratingStars) != 0) {
      view.ratingStars(ratingStars);
    }
    boolean __shoutTmpShouldShowVoteIcons = shouldShowVoteIcons;
    if (__shoutTmpShouldShowVoteIcons != that.shouldShowVoteIcons) {
      view.shouldShowVoteIcons(shouldShowVoteIcons);
    }
    View.OnClickListener __shoutTmpUpvoteClickListener = upvoteClickListener;
    // Listeners are compared only by whether they are null, matching equals, so replacing one
    // non-null listener with another does not call the view setter here.
    if ((__shoutTmpUpvoteClickListener == null) != (that.upvoteClickListener == null)) {
      view.setUpvoteClickListener(upvoteClickListener);
    }
    String __shoutTmpReviewMessage = reviewMessage;
    if ((__shoutTmpReviewMessage != null ? !__shoutTmpReviewMessage.equals(that.reviewMessage) : that.reviewMessage != null)) {
      view.reviewMessage(reviewMessage);
    }
    View.OnClickListener __shoutTmpDownvoteClickListener = downvoteClickListener;
    if ((__shoutTmpDownvoteClickListener == null) != (that.downvoteClickListener == null)) {
      view.setDownvoteClickListener(downvoteClickListener);
    }
    String __shoutTmpReviewerPicture = reviewerPicture;
    if ((__shoutTmpReviewerPicture != null ? !__shoutTmpReviewerPicture.equals(that.reviewerPicture) : that.reviewerPicture != null)) {
      view.reviewerPicture(reviewerPicture);
    }
  }

  @Override
  public void handlePostBind(ReviewView object, int position) {
    // The bound listener runs before the check, so a listener that changes the model makes the
    // check below throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public ReviewViewModel_ onBind(
      OnModelBoundListener<ReviewViewModel_, ReviewView> listener) {
    // Registering a listener goes through onMutation like any attribute setter, so the base class
    // sees it as a change to the model.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ReviewView view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
    // Clearing both vote listeners on unbind keeps a recycled view from firing this model's
    // handlers for another row; the unbound listener runs before this, while they are still
    // attached.
    view.setDownvoteClickListener(null);
    view.setUpvoteClickListener(null);
  }

  public ReviewViewModel_ onUnbind(
      OnModelUnboundListener<ReviewViewModel_, ReviewView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ReviewView view) {
    // The caller's listener hears the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  public ReviewViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ReviewViewModel_, ReviewView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ReviewView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  public ReviewViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ReviewViewModel_, ReviewView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public ReviewViewModel_ reviewerPicture(String reviewerPicture) {
    // Null is rejected before the bit is set or onMutation runs, so a failed call leaves the model
    // unchanged; name, date and message follow the same order.
    if (reviewerPicture == null) {
      throw new IllegalArgumentException("reviewerPicture cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.reviewerPicture = reviewerPicture;
    return this;
  }

  public String reviewerPicture() {
    return reviewerPicture;
  }

  public ReviewViewModel_ reviewerName(String reviewerName) {
    if (reviewerName == null) {
      throw new IllegalArgumentException("reviewerName cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.reviewerName = reviewerName;
    return this;
  }

  public String reviewerName() {
    return reviewerName;
  }

  public ReviewViewModel_ reviewDate(Date reviewDate) {
    if (reviewDate == null) {
      throw new IllegalArgumentException("reviewDate cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.reviewDate = reviewDate;
    return this;
  }

  public Date reviewDate() {
    return reviewDate;
  }

  public ReviewViewModel_ ratingStars(float ratingStars) {
    // Primitive setters have no null case; the bit only records the assignment, and addTo does not
    // require it for the rating.
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.ratingStars = ratingStars;
    return this;
  }

  public float ratingStars() {
    return ratingStars;
  }

  public ReviewViewModel_ reviewMessage(String reviewMessage) {
    if (reviewMessage == null) {
      throw new IllegalArgumentException("reviewMessage cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.reviewMessage = reviewMessage;
    return this;
  }

  public String reviewMessage() {
    return reviewMessage;
  }

  public ReviewViewModel_ voteIcon(int voteIcon) {
    assignedAttributes_epoxyGeneratedModel.set(5);
    onMutation();
    this.voteIcon = voteIcon;
    return this;
  }

  public int voteIcon() {
    return voteIcon;
  }

  public ReviewViewModel_ shouldShowVoteIcons(boolean shouldShowVoteIcons) {
    assignedAttributes_epoxyGeneratedModel.set(6);
    onMutation();
    this.shouldShowVoteIcons = shouldShowVoteIcons;
    return this;
  }

  public boolean shouldShowVoteIcons() {
    return shouldShowVoteIcons;
  }

  public ReviewViewModel_ downvoteClickListener(
      OnModelClickListener<ReviewViewModel_, ReviewView> listener) {
    assignedAttributes_epoxyGeneratedModel.set(7);
    onMutation();
    // A null model-click listener clears the field; otherwise it is wrapped as a
    // View.OnClickListener the view can take directly. Either way bit 7 marks the attribute
    // assigned.
    if (listener == null) {
      this.downvoteClickListener = null;
    } else {
      this.downvoteClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  public ReviewViewModel_ downvoteClickListener(
      View.OnClickListener downvoteClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(7);
    onMutation();
    // This overload stores the plain listener as given, null included, and shares bit 7 with the
    // wrapping overload.
    this.downvoteClickListener = downvoteClickListener;
    return this;
  }

  public View.OnClickListener downvoteClickListener() {
    return downvoteClickListener;
  }

  public ReviewViewModel_ upvoteClickListener(
      OnModelClickListener<ReviewViewModel_, ReviewView> listener) {
    assignedAttributes_epoxyGeneratedModel.set(8);
    onMutation();
    if (listener == null) {
      this.upvoteClickListener = null;
    } else {
      // Same handling as the downvote setter, using bit 8.
      this.upvoteClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  public ReviewViewModel_ upvoteClickListener(
      View.OnClickListener upvoteClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(8);
    onMutation();
    this.upvoteClickListener = upvoteClickListener;
    return this;
  }

  public View.OnClickListener upvoteClickListener() {
    return upvoteClickListener;
  }

  public ReviewViewModel_ id(long id) {
    // The id overloads only forward to the base class and return this so they chain with the
    // attribute setters.
    super.id(id);
    return this;
  }

  public ReviewViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  public ReviewViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public ReviewViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public ReviewViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  public ReviewViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ReviewViewModel_ layout(int layoutRes) {
    // buildView creates the view in code, so a layout resource cannot apply; getDefaultLayout
    // throws for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ReviewViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always returns the full span count, so in a grid of 3 spans each review takes all 3.
    return totalSpanCount;
  }

  @Override
  public ReviewViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ReviewViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ReviewViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public ReviewViewModel_ reset() {
    // Clears listeners, assigned bits and attributes before the base reset; afterwards addTo
    // throws again until picture, name, date and message are set once more.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.reviewerPicture = null;
    this.reviewerName = null;
    this.reviewDate = null;
    this.ratingStars = 0;
    this.reviewMessage = null;
    this.voteIcon = 0;
    this.shouldShowVoteIcons = false;
    this.downvoteClickListener = null;
    this.upvoteClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ReviewViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ReviewViewModel_ that = (ReviewViewModel_) o;
    // Listeners count only by null-ness, so two models that differ only in which non-null listener
    // they hold are equal; attributes use value equality and the rating uses Float.compare.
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
    if (reviewerPicture != null ? !reviewerPicture.equals(that.reviewerPicture) : that.reviewerPicture != null) {
      return false;
    }
    if (reviewerName != null ? !reviewerName.equals(that.reviewerName) : that.reviewerName != null) {
      return false;
    }
    if (reviewDate != null ? !reviewDate.equals(that.reviewDate) : that.reviewDate != null) {
      return false;
    }
    if (Float.compare(that.ratingStars, ratingStars) != 0) {
      return false;
    }
    if (reviewMessage != null ? !reviewMessage.equals(that.reviewMessage) : that.reviewMessage != null) {
      return false;
    }
    if (voteIcon != that.voteIcon) {
      return false;
    }
    if (shouldShowVoteIcons != that.shouldShowVoteIcons) {
      return false;
    }
    if ((downvoteClickListener == null) != (that.downvoteClickListener == null)) {
      return false;
    }
    if ((upvoteClickListener == null) != (that.upvoteClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (reviewerPicture != null ? reviewerPicture.hashCode() : 0);
    result = 31 * result + (reviewerName != null ? reviewerName.hashCode() : 0);
    result = 31 * result + (reviewDate != null ? reviewDate.hashCode() : 0);
    // -0.0f == +0.0f is true, so both zeros hash to 0 even though equals tells them apart, which
    // is allowed for unequal objects; any other rating hashes by its bit pattern.
    result = 31 * result + (ratingStars != +0.0f ? Float.floatToIntBits(ratingStars) : 0);
    result = 31 * result + (reviewMessage != null ? reviewMessage.hashCode() : 0);
    result = 31 * result + voteIcon;
    result = 31 * result + (shouldShowVoteIcons ? 1 : 0);
    result = 31 * result + (downvoteClickListener != null ? 1 : 0);
    result = 31 * result + (upvoteClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists every attribute, listeners through their own toString, then appends the base class
    // string.
    return "ReviewViewModel_{" +
        "reviewerPicture_String=" + reviewerPicture +
        ", reviewerName_String=" + reviewerName +
        ", reviewDate_Date=" + reviewDate +
        ", ratingStars_Float=" + ratingStars +
        ", reviewMessage_String=" + reviewMessage +
        ", voteIcon_Int=" + voteIcon +
        ", shouldShowVoteIcons_Boolean=" + shouldShowVoteIcons +
        ", downvoteClickListener_OnClickListener=" + downvoteClickListener +
        ", upvoteClickListener_OnClickListener=" + upvoteClickListener +
        "}" + super.toString();
  }
}
