/*
 * Adds nothing to AbstractViewModel and is open, so other view models can extend it.
 */
package com.vellaza.appcore.preview

import com.obsavo.viewmodel.AbstractViewModel

open class BasePreviewViewModel : AbstractViewModel()
