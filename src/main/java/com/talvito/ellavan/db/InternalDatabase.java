/*
 * Abstract subclass of a0_2 that exposes the DatabaseDao through dao().
 */
package com.talvito.ellavan.db;

import app.database.DatabaseDao;

import x8.a0_2;

public abstract class InternalDatabase extends a0_2 {
    public abstract DatabaseDao dao();
}
