/*
 * Holds the views of a layout with a title, two buttons, their container, a list and a message. A
 * subclass constructor hands each view in once, and it stays fixed after that. ViewDataBinding is
 * told there are no observable fields to track, and attaching a ViewCallback is left to the
 * subclass's setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callback.ViewCallback;

public abstract class ButtonBarBaseBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;
  public final AppCompatButton primaryButton;
  public final AppCompatButton secondaryButton;
  public final ConstraintLayout buttonContainer;
  public final RecyclerView itemList;
  public final AppCompatTextView messageText;
  /**
   * No constructor sets it, so it stays null until something assigns it.
   */
  public ViewCallback mViewModel;
  public ButtonBarBaseBinding(Object _bindingComponent, View _root, AppCompatTextView titleText,
      AppCompatButton primaryButton, AppCompatButton secondaryButton,
      ConstraintLayout buttonContainer, RecyclerView itemList, AppCompatTextView messageText) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.buttonContainer = buttonContainer;
    this.itemList = itemList;
    this.messageText = messageText;
  }

  public abstract void setViewModel(ViewCallback viewModel);
}
