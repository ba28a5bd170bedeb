// Stand-in for the B4A HttpUtils2 service module httputils2service; the callers only use it as a field type.
package anywheresoftware.b4a.samples.httputils2;

/**
 * Empty here, unlike the HttpUtils2 service module, which submits and completes HTTP jobs.
 */
public class httputils2service {
}
