/*
 * A single-method interface; a ViewModelProvider is built with the factory it returns.
 */
package com.caldazo.walkr.presenter;

import androidx.lifecycle.ViewModelProvider;

/**
 * An activity that supplies the factory its view models are built with.
 */
public interface PVmOwner {
    ViewModelProvider.Factory getViewModelFactory();
}
