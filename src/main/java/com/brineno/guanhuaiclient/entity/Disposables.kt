package com.brineno.guanhuaiclient.entity

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

private val disposables = CompositeDisposable()

/** Keeps a request made outside a presenter, for the app's lifetime. */
fun addDisposable(disposable: Disposable) {
    disposables.add(disposable)
}
