/*
 * Five static setters that each put one argument into an EventWebActivity field, overwriting any
 * earlier value and storing null unchecked. They hold no state of their own, need no particular
 * call order, and every method name matches the field it writes.
 */
package kr.co.dralero.valrazo.presentation.event.view;

import kotlinx.coroutines.CoroutineDispatcher;

import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker;

import notice.EventNoticeConfirmTime;

import share.EventOneLink;
import share.ShareOSMessage;

// Assigns the injected dependencies to EventWebActivity's fields.
public abstract class EventWebFields {
    public static void injectEventNoticeConfirmTime(EventWebActivity activity, EventNoticeConfirmTime eventNoticeConfirmTime) {
        activity.eventNoticeConfirmTime = eventNoticeConfirmTime;
    }

    public static void injectEventOneLink(EventWebActivity activity, EventOneLink eventOneLink) {
        activity.eventOneLink = eventOneLink;
    }

    /**
     * The dispatcher is stored as given; this setter does not choose or check which dispatcher it
     * is.
     */
    public static void injectMainDispatcher(EventWebActivity activity, CoroutineDispatcher mainDispatcher) {
        activity.mainDispatcher = mainDispatcher;
    }

    public static void injectMyBraze(EventWebActivity activity, BrazeTracker myBraze) {
        activity.myBraze = myBraze;
    }

    public static void injectShareOSMessage(EventWebActivity activity, ShareOSMessage shareOSMessage) {
        activity.shareOSMessage = shareOSMessage;
    }
}
