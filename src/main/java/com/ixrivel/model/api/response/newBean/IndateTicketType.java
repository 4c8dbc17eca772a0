package com.ixrivel.model.api.response.newBean;

public class IndateTicketType {
}
