/*
 * Lets Dagger build the repository: create returns one shared stateless factory, while get and
 * newInstance construct a new repository on every call, so no repository is cached here.
 */
package com.teldaria.bluecrew.data.repository;

import dagger.internal.Factory;

public final class ZendeskFieldsRepository_Factory implements Factory<ZendeskFieldsRepository> {
  private static final ZendeskFieldsRepository_Factory INSTANCE = new ZendeskFieldsRepository_Factory();

  @Override
  public ZendeskFieldsRepository get() {
    return newInstance();
  }

  public static ZendeskFieldsRepository_Factory create() {
    return INSTANCE;
  }

  public static ZendeskFieldsRepository newInstance() {
    return new ZendeskFieldsRepository();
  }
}
