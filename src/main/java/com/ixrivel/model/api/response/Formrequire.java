package com.ixrivel.model.api.response;

import java.io.Serializable;
import java.util.ArrayList;

public class Formrequire implements Serializable {


    public static class EveryPersonBean implements Serializable {
    }

    public static class FieldListBean implements Serializable {
    }

}
