package com.ixrivel.model.api.response;

import java.io.Serializable;
import java.util.ArrayList;

public class TicketTransactionsList implements Serializable {


    public static class Transacations implements Serializable {
    }

}
