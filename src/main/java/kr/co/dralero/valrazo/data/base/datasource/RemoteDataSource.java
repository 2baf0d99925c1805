package kr.co.dralero.valrazo.data.base.datasource;

import mf.p_2;

public interface RemoteDataSource {
    /**
     * The parameter is plain Object, so the compiler accepts any request type.
     */
    p_2 get(Object obj);
}
