/*
 * Joins the state, product-view and session listener interfaces into one type.
 */
package app.callbacks;

import app.model.StateListener;
import app.session.SessionListener;
import app.source.ProductViewModel;

public interface ActionHandler extends StateListener, ProductViewModel, SessionListener {}
