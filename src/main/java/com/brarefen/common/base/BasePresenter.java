package com.brarefen.common.base;

/**
 * Presenter type the screens name in their base class; the screens keep their logic themselves.
 */
public class BasePresenter {
}
