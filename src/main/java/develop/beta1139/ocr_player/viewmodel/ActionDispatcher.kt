/*
 * Fans each dispatched Action out to every current subscriber of one PublishSubject; subscribers
 * miss actions sent before they subscribe.
 */
package develop.beta1139.ocr_player.viewmodel

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ActionDispatcher
{
    private val mDispatcherSubject: PublishSubject<Action> = PublishSubject.create<Action>()

    fun observeActions(): Observable<Action>
    {
        return mDispatcherSubject.hide()
    }

    fun dispatch(action: Action)
    {
        mDispatcherSubject.onNext(action)
    }
}
