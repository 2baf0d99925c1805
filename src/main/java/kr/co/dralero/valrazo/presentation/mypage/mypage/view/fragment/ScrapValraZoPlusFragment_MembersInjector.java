/*
 * Static setters that write a CreateValraZoPlusContentIntent and a UserDao straight into a
 * ScrapValraZoPlusFragment's fields; order is free and a repeat call overwrites.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment;

import dao.UserDao;

import app.navigation.CreateValraZoPlusContentIntent;

public abstract class ScrapValraZoPlusFragment_MembersInjector {
  public static void injectValraZoPlusContentIntent(ScrapValraZoPlusFragment instance,
      CreateValraZoPlusContentIntent valraZoPlusContentIntent) {
    instance.valraZoPlusContentIntent = valraZoPlusContentIntent;
  }

  public static void injectUserDao(ScrapValraZoPlusFragment instance, UserDao userDao) {
    instance.userDao = userDao;
  }
}
