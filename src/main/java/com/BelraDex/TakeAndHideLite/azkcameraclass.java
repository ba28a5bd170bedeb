/*
 * Wraps android.hardware.Camera for BA code. _initialize picks a camera by its facing, opens it,
 * attaches the preview to a SurfaceView added to the caller's panel and reports the result with a
 * posted <event>_Ready call on the target. The setters change only the cached _parameters, and the
 * camera gets them when _commitparameters runs. _startpreview, _dofocus and the picture methods
 * act on the open camera directly, and the JPEG arrives through <event>_PictureTaken. _release
 * frees the camera and _closenow removes the preview view; every camera method needs a successful
 * _initialize first.
 */
package com.BelraDex.TakeAndHideLite;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class azkcameraclass extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	/**
	 * Shared by all instances: the first instance to initialize loads the sub table, and later
	 * instances reuse it.
	 */
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        // ba is built only on the first call, but class_globals is raised on every call, so
        // calling _initialize again resets all fields.
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.BelraDex.TakeAndHideLite.azkcameraclass");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public anywheresoftware.b4a.keywords.Common __c = null;
    /** Whether the camera that was opened faces the front. */
    public boolean _front = false;
    public int _picturewidth = 0;
    public int _pictureheight = 0;
    public Object _target = null;
    public String _event = "";
    /** The preview surface inside the caller's panel. */
    public anywheresoftware.b4a.objects.ConcreteViewWrapper _sv = null;
    public android.hardware.Camera _camera = null;
    /** Changed by the setters and sent to the camera by _commitparameters. */
    public android.hardware.Camera.Parameters _parameters = null;
public String  _class_globals() throws Exception{
_front = false;
_picturewidth = (int) (0);
_pictureheight = (int) (0);
_target = new Object();
_event = "";
_sv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_camera = null;
_parameters = null;
return "";
}
/**
 * Opens the camera facing the wanted way, or camera 0 when there is none, and shows its preview
 * in a SurfaceView filling _panel. <_eventname>_Ready(success) is raised on _targetmodule after
 * this returns; _w and _h are not used.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _panel,boolean _frontcamera,Object _targetmodule,String _eventname,int _w,int _h,int _picw,int _pich) throws Exception{
innerInitialize(_ba);
_target = _targetmodule;
_event = _eventname;
_picturewidth = _picw;
_pictureheight = _pich;
int _id = 0;
// Id 0 is the fallback when no camera faces the wanted way, and the loop takes the first match.
// For example, with camera 0 facing back and camera 1 facing front, a front request gives id 1.
int _wanted = _frontcamera ? android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT : android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
android.hardware.Camera.CameraInfo _info = new android.hardware.Camera.CameraInfo();
final int _count = android.hardware.Camera.getNumberOfCameras();
for (int _i = 0; _i < _count; _i++) {
android.hardware.Camera.getCameraInfo(_i,_info);
if (_info.facing == _wanted) {
_id = _i;
break;};
 }
// _front comes from the camera actually chosen, so a front request that falls back to a back
// camera 0 gives false. With no cameras at all it stays false.
if (_count > 0) {
android.hardware.Camera.getCameraInfo(_id,_info);
_front = _info.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT;
 };
final android.view.SurfaceView _surface = new android.view.SurfaceView(ba.context);
_sv.setObject(_surface);
// The surface fills the panel from its top-left corner, at the panel's size at the time of the
// call.
_panel.AddView((android.view.View)(_sv.getObject()),(int) (0),(int) (0),_panel.getWidth(),_panel.getHeight());
boolean _success = false;
// If open or the preview attach fails, the error is logged and stored as the last exception,
// _success stays false and _Ready reports false.
try {
_camera = android.hardware.Camera.open(_id);
_parameters = _camera.getParameters();
_camera.setPreviewDisplay(_surface.getHolder());
_success = true;
 } 
       catch (Exception e1) {
			ba.setLastException(e1);
anywheresoftware.b4a.keywords.Common.Log(e1.toString());
 };
// Until its surface exists the SurfaceView has nothing to show, so the display is given again
// once it is created.
_surface.getHolder().addCallback(new android.view.SurfaceHolder.Callback() {
	public void surfaceCreated(android.view.SurfaceHolder holder) {
		try {
			// _camera is null here when open failed. An IOException is rethrown unchecked.
			if (_camera != null) _camera.setPreviewDisplay(holder);
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
	}
	public void surfaceChanged(android.view.SurfaceHolder holder, int format, int width, int height) {
	}
	public void surfaceDestroyed(android.view.SurfaceHolder holder) {
	}
});
// The values are copied into finals for the posted Runnable. Posting makes _Ready run only after
// _initialize has returned to its caller.
final boolean _ready = _success;
final Object _readytarget = _target;
final String _readysub = _event+"_Ready";
BA.handler.post(new Runnable() {
	public void run() {
		try {
			anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_readytarget,_readysub,(Object)(_ready));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
});
return "";
}
public String  _release() throws Exception{
if (_camera != null) {
// The preview is stopped before release, and _camera is then null, so a second call does nothing.
_camera.stopPreview();
_camera.release();
_camera = null;
 };
return "";
}
public String  _closenow() throws Exception{
// Removes only the preview view; the camera stays open until _release.
_sv.RemoveView();
return "";
}
public String  _commitparameters() throws Exception{
// Values set since the last commit reach the camera only here, so the camera must still be open.
_camera.setParameters(_parameters);
return "";
}
public String  _startpreview() throws Exception{
_camera.startPreview();
return "";
}
public String  _dofocus() throws Exception{
// Starts auto focus and ignores the result.
_camera.autoFocus(new android.hardware.Camera.AutoFocusCallback() {
	public void onAutoFocus(boolean success, android.hardware.Camera camera) {
	}
});
return "";
}
public String  _focusandtakepicture() throws Exception{
// The picture is taken from the focus callback whether focus succeeded or not.
_camera.autoFocus(new android.hardware.Camera.AutoFocusCallback() {
	public void onAutoFocus(boolean success, android.hardware.Camera camera) {
		try {
			_takepicture();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
});
return "";
}
/**
 * Raises <_event>_PictureTaken(data) on the target with the JPEG bytes.
 */
public String  _takepicture() throws Exception{
_camera.takePicture(null,null,new android.hardware.Camera.PictureCallback() {
	public void onPictureTaken(byte[] data, android.hardware.Camera camera) {
		try {
			anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_target,_event+"_PictureTaken",(Object)(data));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
});
return "";
}
public String  _savepicturetofile(byte[] _data,String _dir,String _filename) throws Exception{
// Overwrites any file of that name. The stream is closed in finally even when the write fails, and
// the exception still propagates.
java.io.FileOutputStream _out = new java.io.FileOutputStream(new java.io.File(_dir,_filename));
try {
_out.write(_data);
 } finally {
_out.close();
 };
return "";
}
public String  _getcoloreffect() throws Exception{
// Getters read the cached _parameters: the camera's values at _initialize plus any setter calls,
// committed or not.
return BA.ObjectToString(_parameters.getColorEffect());
}
public String  _setcoloreffect(String _effect) throws Exception{
_parameters.setColorEffect(_effect);
return "";
}
public String  _getflashmode() throws Exception{
return BA.ObjectToString(_parameters.getFlashMode());
}
public String  _setflashmode(String _mode) throws Exception{
_parameters.setFlashMode(_mode);
return "";
}
public String  _getscenemode() throws Exception{
return BA.ObjectToString(_parameters.getSceneMode());
}
public String  _setscenemode(String _mode) throws Exception{
_parameters.setSceneMode(_mode);
return "";
}
public String  _getwhitebalance() throws Exception{
return BA.ObjectToString(_parameters.getWhiteBalance());
}
public String  _setwhitebalance(String _white) throws Exception{
_parameters.setWhiteBalance(_white);
return "";
}
public String  _getfocusmode() throws Exception{
return BA.ObjectToString(_parameters.getFocusMode());
}
public String  _setfocusmode(String _mode) throws Exception{
_parameters.setFocusMode(_mode);
return "";
}
public int  _getzoom() throws Exception{
return _parameters.getZoom();
}
public String  _setzoom(int _zoom) throws Exception{
_parameters.setZoom(_zoom);
return "";
}
public int  _getmaxzoom() throws Exception{
return _parameters.getMaxZoom();
}
public boolean  _iszoomsupported() throws Exception{
return _parameters.isZoomSupported();
}
public String  _setjpegquality(int _quality) throws Exception{
_parameters.setJpegQuality(_quality);
return "";
}
public String  _setpicturesize(int _width,int _height) throws Exception{
_parameters.setPictureSize(_width,_height);
return "";
}
public String  _setpreviewsize(int _width,int _height) throws Exception{
_parameters.setPreviewSize(_width,_height);
return "";
}
public _camerasize  _getpicturesize() throws Exception{
// Copied into a _camerasize so BA code gets plain Width and Height fields.
android.hardware.Camera.Size _size = _parameters.getPictureSize();
_camerasize _cs = new _camerasize();
_cs.Initialize();
_cs.Width = _size.width;
_cs.Height = _size.height;
return _cs;
}
public _camerasize[]  _getsupportedpicturessizes() throws Exception{
java.util.List<android.hardware.Camera.Size> _sizes = _parameters.getSupportedPictureSizes();
// One _camerasize for each supported size, in the order the parameters list them.
_camerasize[] _result = new _camerasize[_sizes.size()];
for (int _i = 0; _i < _result.length; _i++) {
_result[_i] = new _camerasize();
_result[_i].Initialize();
_result[_i].Width = _sizes.get(_i).width;
_result[_i].Height = _sizes.get(_i).height;
 }
return _result;
}
/** Near, optimal and far focus distances in meters. */
public float[]  _getfocusdistances() throws Exception{
// getFocusDistances fills this three-element array in place.
float[] _f = new float[3];
_parameters.getFocusDistances(_f);
return _f;
}
public anywheresoftware.b4a.objects.collections.List  _getsupportedcoloreffects() throws Exception{
return _tolist(_parameters.getSupportedColorEffects());
}
public anywheresoftware.b4a.objects.collections.List  _getsupportedflashmodes() throws Exception{
return _tolist(_parameters.getSupportedFlashModes());
}
public anywheresoftware.b4a.objects.collections.List  _getsupportedscenemodes() throws Exception{
return _tolist(_parameters.getSupportedSceneModes());
}
public anywheresoftware.b4a.objects.collections.List  _getsupportedfocusmodes() throws Exception{
return _tolist(_parameters.getSupportedFocusModes());
}
public anywheresoftware.b4a.objects.collections.List  _getsupportedwhitebalance() throws Exception{
return _tolist(_parameters.getSupportedWhiteBalance());
}
/** A null list (nothing supported) gives an uninitialized List. */
public anywheresoftware.b4a.objects.collections.List  _tolist(java.util.List<String> _values) throws Exception{
anywheresoftware.b4a.objects.collections.List _l = new anywheresoftware.b4a.objects.collections.List();
if (_values != null) {
_l.Initialize();
for (String _v : _values) {
_l.Add((Object)(_v));
 }
 };
return _l;
}

	@Override
	public Object callSub(String sub, Object sender, Object[] args)
			throws Exception {
		// Nothing is delegated: the sender is stored in BA.senderHolder and SubNotFound is always
		// returned.
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}

/**
 * Record for one size. Initialize marks it initialized and zeroes both sides, so it must run
 * before the fields are set.
 */
public static class _camerasize {
    public boolean IsInitialized;
    public int Width;
    public int Height;

    public void Initialize() {
        IsInitialized = true;
        Width = 0;
        Height = 0;
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}
}
