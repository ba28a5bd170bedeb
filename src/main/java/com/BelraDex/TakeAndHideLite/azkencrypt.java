/*
 * Encrypts text to Base64 and decrypts it back using Triple DES in CBC mode with PKCS5 padding and
 * a fixed key built from an ASCII string. Both _encrypt and _decrypt build an 8-byte IV: three
 * constant bytes followed by five bytes derived from the caller's size argument. Because the IV
 * depends on size, the same size must be passed to both for the first block to come back intact.
 * Each call creates its own cipher, and _initializecipher swaps in a provider-specific Cipher
 * before the IV and key are applied. No state is shared between calls.
 */
package com.BelraDex.TakeAndHideLite;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.encryption.Base64;
import anywheresoftware.b4a.agraham.encryption.CipherWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class azkencrypt {
private static azkencrypt mostCurrent = new azkencrypt();
public Common __c = null;
public httputils2service _httputils2service = null;
public main _main = null;
public showfolder _showfolder = null;
public browser _browser = null;
public customcam _customcam = null;
public cameraphotoviewer _cameraphotoviewer = null;
public about _about = null;
public lite _lite = null;
public settings _settings = null;
public verify _verify = null;
public iagree _iagree = null;

public static Object getObject() {
    // Always throws, because this module exposes only static methods.
    throw new RuntimeException("Code module does not support this method.");
}
 /**
  * Base64-decodes _data, decrypts it with the same key and size-derived IV as _encrypt, and reads
  * the plaintext as UTF-8. A failure inside the cipher call is recorded as the last exception on
  * the process BA and yields an empty string. A Base64 decoding error happens before the try block
  * and propagates to the caller.
  */
 public static String  _decrypt(BA _ba,String _data,int _size) throws Exception{
 CipherWrapper.KeyGeneratorWrapper _keygen = null;
 CipherWrapper _cipher = null;
 Base64 _b64 = null;
 ByteConverter _bc = null;
 byte[] _ivb = null;
byte _ub1 = 0;
byte _ub2 = 0;
byte _ub3 = 0;
byte _ub4 = 0;
byte _ub5 = 0;
int _b1 = 0;
int _b2 = 0;
int _b3 = 0;
int _b4 = 0;
int _b5 = 0;
int _temp1 = 0;
int _temp2 = 0;
int _temp3 = 0;
int _temp4 = 0;
byte[] _data2 = null;
_keygen = new CipherWrapper.KeyGeneratorWrapper();
_cipher = new CipherWrapper();
_b64 = new Base64();
_bc = new ByteConverter();
_ivb = new byte[(int) (0)];
;
_ub1 = 0;
_ub2 = 0;
_ub3 = 0;
_ub4 = 0;
_ub5 = 0;
_b1 = 0;
_b2 = 0;
_b3 = 0;
_b4 = 0;
_b5 = 0;
_temp1 = 0;
_temp2 = 0;
_temp3 = 0;
_temp4 = 0;
 // The size is split into chunks of at most 255 that become the last IV bytes
_b1 = _size;
// For example, size 600 gives b1 = 255, then b2 = 345 is capped to 255, then b3 = 600-255-255 =
// 90, so the chunks are 255, 255, 90, 0, 0. Any size of 1275 or more fills all five with 255, so
// such sizes all give the same IV.
if ((_size>255)) { 
_temp1 = 255;
_b1 = 255;
_b2 = _size-_temp1;
if ((_b2>255)) { 
_temp2 = 255;
_b2 = 255;
_b3 = (int) (_size-_temp1-_temp2);
if ((_b3>255)) { 
_temp3 = 255;
_b3 = 255;
_b4 = (int) (_size-_temp1-_temp2-_temp3);
if ((_b4>255)) { 
_temp4 = 255;
_b4 = 255;
_b5 = (int) (_size-_temp1-_temp2-_temp3-_temp4);
if ((_b5>255)) { 
_b5 = 255;
 };
 };
 };
 };
 };
// The byte cast keeps the low eight bits, so 255 is stored as -1, which is the same bit pattern.
_ub1 = (byte) (_b1);
_ub2 = (byte) (_b2);
_ub3 = (byte) (_b3);
_ub4 = (byte) (_b4);
_ub5 = (byte) (_b5);
_ivb = new byte[]{(byte) (255),(byte) (24),(byte) (96),_ub1,_ub2,_ub3,_ub4,_ub5};
_initializecipher(_ba,_cipher,"DESEDE/CBC/PKCS5Padding");
_cipher.setInitialisationVector(_ivb);
_keygen.Initialize("DESEDE");
// These key bytes must stay identical to those in _encrypt, or previously encrypted values no
// longer decrypt.
_keygen.KeyFromBytes(_bc.StringToBytes("1234567890123456","ASCII"));
_data2 = new byte[(int) (0)];
;
_data2 = _b64.DecodeStoB(_data);
try {
if (true) return _bc.StringFromBytes(_cipher.Decrypt(_data2,_keygen.getKey(),true),"UTF8");
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
if (true) return "";
 }
;
return "";
}
/**
 * Encrypts the UTF-8 bytes of _word and returns the whole result Base64-encoded. There is no try
 * block here, so cipher errors propagate to the caller.
 */
public static String  _encrypt(BA _ba,String _word,int _size) throws Exception{
 CipherWrapper.KeyGeneratorWrapper _keygen = null;
 Base64 _b64 = null;
 ByteConverter _bc = null;
byte _ub1 = 0;
byte _ub2 = 0;
byte _ub3 = 0;
byte _ub4 = 0;
byte _ub5 = 0;
int _b1 = 0;
int _b2 = 0;
int _b3 = 0;
int _b4 = 0;
int _b5 = 0;
int _temp1 = 0;
int _temp2 = 0;
int _temp3 = 0;
int _temp4 = 0;
byte[] _ivb = null;
CipherWrapper _c = null;
byte[] _data2 = null;
_keygen = new CipherWrapper.KeyGeneratorWrapper();
_b64 = new Base64();
_bc = new ByteConverter();
_ub1 = 0;
_ub2 = 0;
_ub3 = 0;
_ub4 = 0;
_ub5 = 0;
_b1 = 0;
_b2 = 0;
_b3 = 0;
_b4 = 0;
_b5 = 0;
_temp1 = 0;
_temp2 = 0;
_temp3 = 0;
_temp4 = 0;
 // The size is split into chunks of at most 255 that become the last IV bytes
_b1 = _size;
if ((_size>255)) { 
_temp1 = 255;
_b1 = 255;
_b2 = _size-_temp1;
if ((_b2>255)) { 
_temp2 = 255;
_b2 = 255;
_b3 = (int) (_size-_temp1-_temp2);
if ((_b3>255)) { 
_temp3 = 255;
_b3 = 255;
_b4 = (int) (_size-_temp1-_temp2-_temp3);
if ((_b4>255)) { 
_temp4 = 255;
_b4 = 255;
_b5 = (int) (_size-_temp1-_temp2-_temp3-_temp4);
if ((_b5>255)) { 
_b5 = 255;
 };
 };
 };
 };
 };
_ub1 = (byte) (_b1);
_ub2 = (byte) (_b2);
_ub3 = (byte) (_b3);
_ub4 = (byte) (_b4);
_ub5 = (byte) (_b5);
_ivb = new byte[(int) (0)];
;
// Must match the IV in _decrypt byte for byte.
_ivb = new byte[]{(byte) (255),(byte) (24),(byte) (96),_ub1,_ub2,_ub3,_ub4,_ub5};
_c = new CipherWrapper();
_initializecipher(_ba,_c,"DESEDE/CBC/PKCS5Padding");
_c.setInitialisationVector(_ivb);
_keygen.Initialize("DESEDE");
_keygen.KeyFromBytes(_bc.StringToBytes("1234567890123456","ASCII"));
_data2 = new byte[(int) (0)];
;
_data2 = _c.Encrypt(_bc.StringToBytes(_word,"UTF8"),_keygen.getKey(),true);
if (true) return _b64.EncodeBtoS(_data2,(int) (0),_data2.length);
return "";
}
public static String  _initializecipher(BA _ba,CipherWrapper _cipher1,String _type) throws Exception{
Reflection _r = null;
Object _b = null;
 // Replaces the wrapper's cipher with one from the BC provider
_r = new Reflection();
// Calls the static Cipher.getInstance with the transformation and the provider name. If that
// provider is unavailable, the call fails outside any try block in either caller.
_b = _r.RunStaticMethod("javax.crypto.Cipher","getInstance",new Object[]{(Object)(_type),(Object)("BC")},new String[]{"java.lang.String","java.lang.String"});
_r.Target = (Object)(_cipher1);
// Writes the new Cipher into the wrapper's field named cipher, so the wrapper's later IV, encrypt
// and decrypt calls act on it.
_r.SetField2("cipher",_b);
return "";
}
/**
 * There are no globals to set up, so this always returns an empty string.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
