/*
 * Collects the rating dialog's twelve child views under a CardView root into one object with
 * non-null public fields: buttons, image views, text views, an edit field, a rating bar and a
 * linear layout. inflate loads the layout and forwards its root to bind. bind looks up each child
 * by id in a fixed order, then either builds the object from all of them or throws, naming the
 * first id it could not find. The fields are final, so they keep pointing at the same view
 * instances for the life of the binding.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.ab.drinkwaterapp.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import androidx.viewbinding.ViewBindings;

public final class DialogDrinkRateBinding {
  /**
   * Kept private and exposed through getRoot, which returns the CardView that bind cast from the
   * passed view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageButton closeBtn;

  @NonNull
  public final AppCompatEditText edtBug;

  @NonNull
  public final AppCompatImageView googleImg;

  @NonNull
  public final AppCompatImageView heart;

  @NonNull
  public final AppCompatImageView heartLit;

  @NonNull
  public final AppCompatTextView hintTxt;

  @NonNull
  public final AppCompatButton okBtn;

  @NonNull
  public final SimpleRatingBar rating;

  @NonNull
  public final AppCompatTextView subscribeSubtitle;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView titleBig;

  @NonNull
  public final LinearLayout view1;

  private DialogDrinkRateBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageButton closeBtn, @NonNull AppCompatEditText edtBug,
      @NonNull AppCompatImageView googleImg, @NonNull AppCompatImageView heart,
      @NonNull AppCompatImageView heartLit, @NonNull AppCompatTextView hintTxt,
      @NonNull AppCompatButton okBtn, @NonNull SimpleRatingBar rating,
      @NonNull AppCompatTextView subscribeSubtitle, @NonNull AppCompatTextView text,
      @NonNull AppCompatTextView titleBig, @NonNull LinearLayout view1) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.edtBug = edtBug;
    this.googleImg = googleImg;
    this.heart = heart;
    this.heartLit = heartLit;
    this.hintTxt = hintTxt;
    this.okBtn = okBtn;
    this.rating = rating;
    this.subscribeSubtitle = subscribeSubtitle;
    this.text = text;
    this.titleBig = titleBig;
    this.view1 = view1;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the returned root is neither attached nor given a parent's layout parameters;
   * placing it in a view tree is left to the caller.
   */
  @NonNull
  public static DialogDrinkRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDrinkRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView gives the same tree as attaching directly. It
    // also keeps bind working on the layout's own root, whereas LayoutInflater.inflate returns the
    // parent when it attaches.
    View root = inflater.inflate(R.layout.dialog_drink_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDrinkRateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to one shared error path. For example, with
    // eleven views found and view1 missing, id still equals R.id.view1 when the block breaks, and
    // the message names view1's resource.
    missingId: {
      id = R.id.close_btn;
      AppCompatImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.edt_bug;
      AppCompatEditText edtBug = ViewBindings.findChildViewById(rootView, id);
      if (edtBug == null) {
        break missingId;
      }

      id = R.id.google_img;
      AppCompatImageView googleImg = ViewBindings.findChildViewById(rootView, id);
      if (googleImg == null) {
        break missingId;
      }

      id = R.id.heart;
      AppCompatImageView heart = ViewBindings.findChildViewById(rootView, id);
      if (heart == null) {
        break missingId;
      }

      id = R.id.heart_lit;
      AppCompatImageView heartLit = ViewBindings.findChildViewById(rootView, id);
      if (heartLit == null) {
        break missingId;
      }

      id = R.id.hint_txt;
      AppCompatTextView hintTxt = ViewBindings.findChildViewById(rootView, id);
      if (hintTxt == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      AppCompatButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.rating;
      // The rating bar type comes from the SimpleRatingBar library. findChildViewById returns the
      // view cast to the target variable's type, so a view of another class under this id would
      // fail here with ClassCastException.
      SimpleRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.subscribe_subtitle;
      AppCompatTextView subscribeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (subscribeSubtitle == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title_big;
      AppCompatTextView titleBig = ViewBindings.findChildViewById(rootView, id);
      if (titleBig == null) {
        break missingId;
      }

      id = R.id.view1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null, which is what makes the @NonNull
      // field annotations hold.
      return new DialogDrinkRateBinding((CardView) rootView, closeBtn, edtBug, googleImg, heart,
          heartLit, hintTxt, okBtn, rating, subscribeSubtitle, text, titleBig, view1);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. An id
    // unknown to these resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
