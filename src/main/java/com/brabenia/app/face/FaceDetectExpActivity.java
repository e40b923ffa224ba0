package com.brabenia.app.face;

/**
 * The face detection capture screen (used when no liveness actions are asked for). Like
 * FaceLivenessExpActivity it has no SDK or camera behind it and only reports that no face was
 * captured.
 */
public class FaceDetectExpActivity extends FaceLivenessExpActivity {
}
