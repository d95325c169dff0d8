package com.teldaria.bluecrew.ui.base

abstract class UserPresenter : BasePresenter(), UserContract.Presenter {
    /**
     * Both values are read from the view on every access; the cast fails if it is not a
     * UserContract.View.
     */
    override val db get() = (view as UserContract.View).db

    override val user get() = (view as UserContract.View).user
}
