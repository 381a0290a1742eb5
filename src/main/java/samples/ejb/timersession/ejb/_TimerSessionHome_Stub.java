/*
 * Acts as the client proxy for the timer session home over RMI-IIOP. Each method first asks
 * whether the target lives in the same ORB process. If it does, it calls the servant directly and
 * copies arguments, results and exceptions through the ORB to keep by-value semantics. If not, it
 * marshals a request by operation name, reads the reply, and maps user exceptions by repository id
 * and CORBA system exceptions to RemoteException. The lazily loaded Class fields at the end are
 * shared by all methods.
 */
package samples.ejb.timersession.ejb;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

/**
 * Generated CORBA remote EJBHome stub.
 */
public class _TimerSessionHome_Stub extends javax.rmi.CORBA.Stub implements TimerSessionHome {

    /**
     * Repository ids returned by _ids: the home interface first, then its EJBHome base.
     */
    private static final String[] _type_ids = {
	"RMI:samples.ejb.timersession.ejb.TimerSessionHome:0000000000000000",
	"RMI:javax.ejb.EJBHome:0000000000000000"
    };

    public String[] _ids() {
	return _type_ids;
    }

    public TimerSession create()
	throws RemoteException, CreateException
    {
	// isLocal decides between a direct servant call and a marshalled request, and both paths give
	// the caller copied values.
	if (Util.isLocal(this)) {
	    ServantObject _so = _servant_preinvoke("create", (timerSessionHomeClass != null)? timerSessionHomeClass : (timerSessionHomeClass = loadClass("samples.ejb.timersession.ejb.TimerSessionHome")));
	    // A null servant means a direct call is not possible now, so create is called again and
	    // the isLocal check runs anew.
	    if (_so == null)
		return create();
	    try {
		TimerSession _result;
		_result = ((TimerSessionHome)_so.servant).create();
		// The result is copied through the ORB so the caller gets what a remote call would give,
		// not a reference shared with the servant.
		return (TimerSession) Util.copyObject(_result, _orb());
	    }
	    catch (Throwable _ex) {
		// The exception is copied too. The declared CreateException is rethrown as is, and
		// anything else is converted to a client-side exception by Util.wrapException.
		Throwable _clone = (Throwable) Util.copyObject(_ex, _orb());
		if (_clone instanceof CreateException) {
		    throw (CreateException)_clone;
		} else {
		    throw Util.wrapException(_clone);
		}
	    }
	    finally {
		// Releases the servant taken by _servant_preinvoke on every exit, including the exception
		// path.
		_servant_postinvoke(_so);
	    }
	}
	else {
	    try {
		InputStream istream = null;
		try {
		    // true asks for a reply, and the operation name is what the server side dispatches on.
		    OutputStream ostream = _request("create", true);
		    istream = (InputStream) _invoke(ostream);
		    // read_Object yields a generic CORBA reference, so it is narrowed to TimerSession
		    // before the cast.
		    return (TimerSession) PortableRemoteObject.narrow(
			istream.read_Object(), (timerSessionClass != null)? timerSessionClass : (timerSessionClass = loadClass("samples.ejb.timersession.ejb.TimerSession")));
		}
		catch (ApplicationException _aex) {
		    // A user exception arrives with its repository id first on the stream and the
		    // exception value after it.
		    istream = (InputStream) _aex.getInputStream();
		    String _id = istream.read_string();
		    // Only the CreateException id is mapped back to its Java type, and every other id
		    // becomes an UnexpectedException carrying that id.
		    if (_id.equals("IDL:javax/ejb/CreateEx:1.0")) {
			throw (CreateException) 
			      istream.read_value(
			      (createExceptionClass != null)? createExceptionClass : (createExceptionClass = loadClass("javax.ejb.CreateException")));
		    } else {
			throw new UnexpectedException(_id);
		    }
		}
		catch (RemarshalException _rex) {
		    // A RemarshalException asks for the request to be resent, so the whole call, including
		    // the isLocal check, starts over.
		    return create();
		}
		finally {
		    // istream is still null when no reply was read, and it is passed to _releaseReply as
		    // it stands.
		    _releaseReply(istream);
		}
	    }
	    catch (SystemException _sysex) {
		// CORBA system exceptions, such as communication failures, become RemoteException
		// subclasses for the EJB caller.
		throw Util.mapSystemException(_sysex);
	    }
	}
    }

    public EJBMetaData getEJBMetaData()
	throws RemoteException
    {
	if (Util.isLocal(this)) {
	    // The _get_ prefix marks a read of the EJBMetaData attribute, and the remote path below
	    // uses the same operation name.
	    ServantObject _so = _servant_preinvoke("_get_EJBMetaData", (timerSessionHomeClass != null)? timerSessionHomeClass : (timerSessionHomeClass = loadClass("samples.ejb.timersession.ejb.TimerSessionHome")));
	    if (_so == null)
		return getEJBMetaData();
	    try {
		EJBMetaData _result;
		_result = ((TimerSessionHome)_so.servant).getEJBMetaData();
		return (EJBMetaData) Util.copyObject(_result, _orb());
	    }
	    catch (Throwable _ex) {
		Throwable _clone = (Throwable) Util.copyObject(_ex, _orb());
		throw Util.wrapException(_clone);
	    }
	    finally {
		_servant_postinvoke(_so);
	    }
	}
	else {
	    try {
		InputStream istream = null;
		try {
		    OutputStream ostream = _request("_get_EJBMetaData", true);
		    istream = (InputStream) _invoke(ostream);
		    // Metadata comes back as a value type read by its Java class, not as a reference to
		    // narrow.
		    return (EJBMetaData) istream.read_value((ejbMetaDataClass != null)? ejbMetaDataClass : (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")));
		}
		catch (ApplicationException _aex) {
		    istream = (InputStream) _aex.getInputStream();
		    String _id = istream.read_string();
		    // This method declares no application exceptions, so every user exception id ends as
		    // an UnexpectedException.
		    throw new UnexpectedException(_id);
		}
		catch (RemarshalException _rex) {
		    return getEJBMetaData();
		}
		finally {
		    _releaseReply(istream);
		}
	    }
	    catch (SystemException _sysex) {
		throw Util.mapSystemException(_sysex);
	    }
	}
    }

    public HomeHandle getHomeHandle()
	throws RemoteException
    {
	if (Util.isLocal(this)) {
	    ServantObject _so = _servant_preinvoke("_get_homeHandle", (timerSessionHomeClass != null)? timerSessionHomeClass : (timerSessionHomeClass = loadClass("samples.ejb.timersession.ejb.TimerSessionHome")));
	    if (_so == null)
		return getHomeHandle();
	    try {
		HomeHandle _result;
		_result = ((TimerSessionHome)_so.servant).getHomeHandle();
		return (HomeHandle) Util.copyObject(_result, _orb());
	    }
	    catch (Throwable _ex) {
		Throwable _clone = (Throwable) Util.copyObject(_ex, _orb());
		throw Util.wrapException(_clone);
	    }
	    finally {
		_servant_postinvoke(_so);
	    }
	}
	else {
	    try {
		InputStream istream = null;
		try {
		    OutputStream ostream = _request("_get_homeHandle", true);
		    istream = (InputStream) _invoke(ostream);
		    // A HomeHandle is an abstract interface, so it may arrive as a reference or as a
		    // value, and read_abstract_interface accepts both.
		    return (HomeHandle) istream.read_abstract_interface();
		}
		catch (ApplicationException _aex) {
		    istream = (InputStream) _aex.getInputStream();
		    String _id = istream.read_string();
		    throw new UnexpectedException(_id);
		}
		catch (RemarshalException _rex) {
		    return getHomeHandle();
		}
		finally {
		    _releaseReply(istream);
		}
	    }
	    catch (SystemException _sysex) {
		throw Util.mapSystemException(_sysex);
	    }
	}
    }

    public void remove(Object primaryKey)
	throws RemoteException, RemoveException
    {
	if (Util.isLocal(this)) {
	    // The two remove overloads are told apart by the operation names remove__java_lang_Object
	    // and remove__javax_ejb_Handle.
	    ServantObject _so = _servant_preinvoke("remove__java_lang_Object", (timerSessionHomeClass != null)? timerSessionHomeClass : (timerSessionHomeClass = loadClass("samples.ejb.timersession.ejb.TimerSessionHome")));
	    // For a void method the retry must be followed by return, so that the direct call below is
	    // not made as well.
	    if (_so == null) {
		remove(primaryKey);
		return;
	    }
	    try {
		// The servant works on its own copy of the key, as it would after marshalling, so changes
		// it makes do not reach the caller's object.
		Object primaryKey_copy = Util.copyObject(primaryKey, _orb());
		((TimerSessionHome)_so.servant).remove(primaryKey_copy);
	    }
	    catch (Throwable _ex) {
		Throwable _clone = (Throwable) Util.copyObject(_ex, _orb());
		if (_clone instanceof RemoveException) {
		    throw (RemoveException)_clone;
		} else {
		    throw Util.wrapException(_clone);
		}
	    }
	    finally {
		_servant_postinvoke(_so);
	    }
	}
	else {
	    try {
		InputStream istream = null;
		try {
		    OutputStream ostream = _request("remove__java_lang_Object", true);
		    // The key's static type is Object, so writeAny sends its runtime type along with the
		    // value.
		    Util.writeAny(ostream, primaryKey);
		    // A void operation reads no reply, so istream stays null unless an
		    // ApplicationException supplies one.
		    _invoke(ostream);
		}
		catch (ApplicationException _aex) {
		    istream = (InputStream) _aex.getInputStream();
		    String _id = istream.read_string();
		    if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
			throw (RemoveException) 
			      istream.read_value(
			      (removeExceptionClass != null)? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
		    } else {
			throw new UnexpectedException(_id);
		    }
		}
		catch (RemarshalException _rex) {
		    remove(primaryKey);
		}
		finally {
		    _releaseReply(istream);
		}
	    }
	    catch (SystemException _sysex) {
		throw Util.mapSystemException(_sysex);
	    }
	}
    }

    public void remove(Handle handle)
	throws RemoteException, RemoveException
    {
	if (Util.isLocal(this)) {
	    ServantObject _so = _servant_preinvoke("remove__javax_ejb_Handle", (timerSessionHomeClass != null)? timerSessionHomeClass : (timerSessionHomeClass = loadClass("samples.ejb.timersession.ejb.TimerSessionHome")));
	    if (_so == null) {
		remove(handle);
		return;
	    }
	    try {
		// The handle is copied for the same reason as the primary key in the other overload.
		Handle handle_copy = (Handle) Util.copyObject(handle, _orb());
		((TimerSessionHome)_so.servant).remove(handle_copy);
	    }
	    catch (Throwable _ex) {
		Throwable _clone = (Throwable) Util.copyObject(_ex, _orb());
		if (_clone instanceof RemoveException) {
		    throw (RemoveException)_clone;
		} else {
		    throw Util.wrapException(_clone);
		}
	    }
	    finally {
		_servant_postinvoke(_so);
	    }
	}
	else {
	    try {
		InputStream istream = null;
		try {
		    OutputStream ostream = _request("remove__javax_ejb_Handle", true);
		    // writeAbstractObject matches the abstract-interface form used for handles, sending
		    // either a reference or a value.
		    Util.writeAbstractObject(ostream, handle);
		    _invoke(ostream);
		}
		catch (ApplicationException _aex) {
		    istream = (InputStream) _aex.getInputStream();
		    String _id = istream.read_string();
		    if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
			throw (RemoveException) 
			      istream.read_value(
			      (removeExceptionClass != null)? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
		    } else {
			throw new UnexpectedException(_id);
		    }
		}
		catch (RemarshalException _rex) {
		    remove(handle);
		}
		finally {
		    _releaseReply(istream);
		}
	    }
	    catch (SystemException _sysex) {
		throw Util.mapSystemException(_sysex);
	    }
	}
    }

    /**
     * Turns a missing class into the unchecked NoClassDefFoundError, so the lazy lookups need no
     * checked catch.
     */
    static Class loadClass(String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }

    /**
     * These fields start null and are filled by the conditional expressions above on first use,
     * then reused on later calls.
     */
    static Class timerSessionHomeClass;
    static Class timerSessionClass;
    static Class removeExceptionClass;
    static Class createExceptionClass;
    static Class ejbMetaDataClass;
}
