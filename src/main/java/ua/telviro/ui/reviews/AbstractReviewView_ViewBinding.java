/*
 * Binds the rating, voting, comment, complaint and photo views of an AbstractReviewView on top of
 * the fields that BaseReviewView_ViewBinding fills. Construction first lets the superclass bind
 * its views and then finds seven more under the same source. unbind clears these seven and then
 * delegates upward, so each subclass layer adds and removes its own fields the same way.
 */
package ua.telviro.ui.reviews;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public class AbstractReviewView_ViewBinding extends BaseReviewView_ViewBinding {
  /**
   * Each level keeps its own private target of the narrower type, so each one checks and clears
   * its own reference to the same view.
   */
  private AbstractReviewView target;

  @UiThread
  public AbstractReviewView_ViewBinding(AbstractReviewView target) {
    this(target, target);
  }

  @UiThread
  public AbstractReviewView_ViewBinding(AbstractReviewView target, View source) {
    // The superclass lookups run first, so a missing base id throws before any field here is set.
    super(target, source);

    this.target = target;

    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", SimpleRatingBar.class);
    target.votesBlock = Utils.findRequiredView(source, R.id.votes_block_layout, "field 'votesBlock'");
    target.buttonComment = Utils.findRequiredViewAsType(source, R.id.button_comment, "field 'buttonComment'", MKTextView.class);
    target.photos = Utils.findRequiredViewAsType(source, R.id.photos_list, "field 'photos'", RecyclerView.class);
    target.voteUp = Utils.findRequiredViewAsType(source, R.id.votes_up, "field 'voteUp'", MKTextView.class);
    target.voteDown = Utils.findRequiredViewAsType(source, R.id.votes_down, "field 'voteDown'", MKTextView.class);
    target.complain = Utils.findRequiredViewAsType(source, R.id.complain, "field 'complain'", MKTextView.class);
  }

  @Override
  public void unbind() {
    AbstractReviewView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
    target.votesBlock = null;
    target.buttonComment = null;
    target.photos = null;
    target.voteUp = null;
    target.voteDown = null;
    target.complain = null;

    // Called last; the superclass's separate target is still set, so its null check passes and the
    // base fields get cleared.
    super.unbind();
  }
}
