/*
 * Uploads a profile picture and its thumbnail, then attaches both to the current Parse user.
 * buildInteractorObservable zips two branches. One branch saves both ParseFiles, and the other
 * sets "profilePic" and "profilePicThumbnail" on the current user through
 * UpdateParseCurrentUserValue. Each branch is itself a zip of two single-result observables,
 * combined with a logical AND. Zip subscribes to all sources together, so the field updates are
 * not ordered after the file uploads. The final flag drives saveInBackground, which either saves
 * the user and copies its URL fields into the locally stored CJCurrentUser, or reverts both fields
 * and fails.
 */
package com.zenmetra.jobs.candidate.interactor.picture

import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.model.picture.UserPicture
import com.zenmetra.jobs.candidate.interactor.UpdateParseCurrentUserValue
import com.zenmetra.jobs.common.currentuser.interactor.FetchCurrentUserInteractor
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.model.currentuser.CJCurrentUser
import com.parse.ParseException
import com.parse.ParseFile
import com.parse.ParseUser
import com.parse.SaveCallback
import rx.Observable
import rx.Subscriber
import rx.functions.Func2

class SaveUserPictureInteractor : ReactiveInteractor<Boolean, UserPicture>() {

    val updateParseCurrentUserValueInteractor = UpdateParseCurrentUserValue()
    val fetchCurrentUserInteractor = FetchCurrentUserInteractor()

    override fun buildInteractorObservable(userPicture: UserPicture): Observable<Boolean> {
        // Both files must be set; a null one throws here while the observable is being built,
        // before anything is subscribed.
        val pictureFile: ParseFile = userPicture.pictureFile!!
        val thumbnailFile: ParseFile = userPicture.thumbnailFile!!
        // Example: the uploads give (true, true) → true and the field updates give (true, false) →
        // false, so false reaches saveInBackground and the fields are reverted.
        return Observable.zip(getSaveParseFilesInBackgroundObservable(pictureFile, thumbnailFile),
                getSaveParseFilesInUserObservable(userPicture),
                Func2<Boolean, Boolean, Boolean> { bool1: Boolean?, bool2: Boolean? -> bool1!! && bool2!! }).flatMap { success: Boolean -> saveInBackground(success) }
    }

    /**
     * A failed upload is emitted as false rather than as onError, and no onCompleted follows, so
     * the zip that consumes this sees exactly one value.
     */
    private fun getSaveSingleParseFileInBackgroundObservable(parseFile: ParseFile): Observable<Boolean> {
        return Observable.create(Observable.OnSubscribe<Boolean> { subscriber ->
            parseFile.saveInBackground(SaveCallback { e: ParseException? -> if (e == null) subscriber.onNext(true) else subscriber.onNext(false) })
        })
    }

    private fun getSaveParseFilesInBackgroundObservable(pictureParseFile: ParseFile, thumbnailParseFile: ParseFile): Observable<Boolean> {
        return Observable.zip(getSaveSingleParseFileInBackgroundObservable(pictureParseFile),
                getSaveSingleParseFileInBackgroundObservable(thumbnailParseFile),
                Func2<Boolean, Boolean, Boolean>({ bool1: Boolean, bool2: Boolean -> bool1 && bool2 }))
    }

    /**
     * Turns the callback-based field update into an observable of its result; after a value or an
     * error the subscriber is unsubscribed, so each subscription signals once.
     */
    private fun getSaveSingleParseFileInUserObservable(key: String, parseFile: ParseFile): Observable<Boolean> {

        return Observable.create(Observable.OnSubscribe { subscriber: Subscriber<in Boolean> ->
            updateParseCurrentUserValueInteractor.execute(UpdateParseCurrentUserValue.Params(key = key,
                    value = parseFile),
                    object : BaseSubscriber<Boolean>() {
                        override fun onNext(success: Boolean) {
                            subscriber.onNext(success)
                            subscriber.unsubscribe()
                        }

                        override fun onError(e: Throwable) {
                            subscriber.onError(e)
                            subscriber.unsubscribe()
                        }
                    })
        })

    }

    /**
     * The keys here are the same two fields that saveInBackground reverts on failure.
     */
    private fun getSaveParseFilesInUserObservable(userPicture: UserPicture): Observable<Boolean> {
        val pictureFile = userPicture.pictureFile!!
        return Observable.zip(getSaveSingleParseFileInUserObservable("profilePic", pictureFile),
                getSaveSingleParseFileInUserObservable("profilePicThumbnail", userPicture.thumbnailFile!!),
                Func2<Boolean, Boolean, Boolean> { bool1: Boolean?, bool2: Boolean? -> bool1!! && bool2!! }
        )
    }

    /**
     * success is true only when both uploads and both field updates reported true.
     */
    private fun saveInBackground(success: Boolean): Observable<Boolean> {

        return Observable.create(Observable.OnSubscribe { subscriber: Subscriber<in Boolean> ->
            if (success) {
                ParseUser.getCurrentUser().saveInBackground(SaveCallback { parseException: ParseException? ->
                    if (parseException == null) {
                        // The fetch is started with a plain BaseSubscriber and is not awaited; the
                        // lines below read ParseUser.getCurrentUser() directly.
                        fetchCurrentUserInteractor.execute(true, BaseSubscriber())

                        val cjUser = CJCurrentUser.getCurrentUser()
                        val error = LocalStorageError()

                        val user = ParseUser.getCurrentUser()
                        // Missing URL values are stored as empty strings instead of null.
                        cjUser.setPropertyValue("profilePictureURL", user.getString("profilePictureURL") ?: "")
                        cjUser.setPropertyValue("profileThumbnailURL", user.getString("profileThumbnailURL") ?: "")
                        cjUser.saveToLocal(error)

                        returnResult(subscriber, true)
                    } else {
                        // Parse's exception message is passed on as the error text.
                        returnError(subscriber, parseException.message)
                    }
                })
            } else {
                // Discard the unsaved picture fields on the current user
                ParseUser.getCurrentUser().revert("profilePic")
                ParseUser.getCurrentUser().revert("profilePicThumbnail")
                // The user is not saved on this path, and the subscriber gets the same fixed
                // message whichever upload or update failed.
                returnError(subscriber, "Error")
            }
        })

    }
}
