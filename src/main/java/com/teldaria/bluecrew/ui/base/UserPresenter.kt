package com.teldaria.bluecrew.ui.base

abstract class UserPresenter : BasePresenter(), UserContract.Presenter {
    /**
     * Both values are read from the view on every access.
     */
    override val db get() = view.db

    override val user get() = view.user
}
