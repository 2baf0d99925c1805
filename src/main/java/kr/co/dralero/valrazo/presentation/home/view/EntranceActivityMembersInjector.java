/*
 * Static setters for EntranceActivity's injected fields, one per field. Each setter copies its
 * argument by reference into the field with the parameter's name, with no null check. The abstract
 * class has no state and no instances. The fields must be reachable from this package for the
 * assignments to compile.
 */
package kr.co.dralero.valrazo.presentation.home.view;

import app.navigation.MyPageIntentFactory;

import app.navigation.ProductIntentFactory2;

import app.navigation.SurveyIntentFactory;

import cr.SignInManager;

import kr.co.dralero.valrazo.presentation.link.InternalLinkManager;

public abstract class EntranceActivityMembersInjector {

    /**
     * The parameter and the field share the name createLoginEmailIntent; a later call replaces the
     * value stored earlier.
     */
    public static void injectCreateLoginEmailIntent(EntranceActivity instance, SurveyIntentFactory createLoginEmailIntent) {
        instance.createLoginEmailIntent = createLoginEmailIntent;
    }

    public static void injectCreateSignInFaqIntent(EntranceActivity instance, MyPageIntentFactory createSignInFaqIntent) {
        instance.createSignInFaqIntent = createSignInFaqIntent;
    }

    public static void injectCreateSignUpIntent(EntranceActivity instance, ProductIntentFactory2 createSignUpIntent) {
        instance.createSignUpIntent = createSignUpIntent;
    }

    public static void injectInternalLinkManager(EntranceActivity instance, InternalLinkManager internalLinkManager) {
        instance.internalLinkManager = internalLinkManager;
    }

    public static void injectSignInManager(EntranceActivity instance, SignInManager signInManager) {
        instance.signInManager = signInManager;
    }
}
