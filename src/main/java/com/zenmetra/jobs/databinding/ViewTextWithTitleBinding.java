/*
 * Binds the views of view_text_with_title inside a caller-supplied parent rather than a root of
 * its own. inflate requires a non-null parent, inflates the layout straight into it, and binds on
 * the parent, so getRoot() returns that parent. bind finds both text views by id, throwing with
 * the first missing id's name.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class ViewTextWithTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textWithTitleContent;

  @NonNull
  public final TextView textWithTitleTitle;

  private ViewTextWithTitleBinding(@NonNull View rootView, @NonNull TextView textWithTitleContent,
      @NonNull TextView textWithTitleTitle) {
    this.rootView = rootView;
    this.textWithTitleContent = textWithTitleContent;
    this.textWithTitleTitle = textWithTitleTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with its name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent because parent is non-null;
    // the returned view is not needed since bind works on parent.
    inflater.inflate(R.layout.view_text_with_title, parent);
    // Lookups search all of parent, so if parent already holds another view with one of these ids,
    // findViewById may return that one instead.
    return bind(parent);
  }

  @NonNull
  public static ViewTextWithTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null lookup breaks out with id set to that view so the throw below can name it.
    missingId: {
      id = R.id.text_with_title_content;
      TextView textWithTitleContent = rootView.findViewById(id);
      if (textWithTitleContent == null) {
        break missingId;
      }

      id = R.id.text_with_title_title;
      TextView textWithTitleTitle = rootView.findViewById(id);
      if (textWithTitleTitle == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any view type can be the root here.
      return new ViewTextWithTitleBinding(rootView, textWithTitleContent, textWithTitleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
