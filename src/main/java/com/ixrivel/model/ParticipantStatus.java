package com.ixrivel.model;

public class ParticipantStatus {
}
