package com.ixrivel.model;

public class TutorialPage {
}
