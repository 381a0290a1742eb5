/*
 * Client-side RMI-IIOP proxy for GreeterDBHome. Each method first asks Util.isLocal whether the
 * target is in this process. If it is not, the method writes a request under the operation's IDL
 * name and sends it with _invoke. It then reads the reply, maps an ApplicationException by its
 * repository id, retries on RemarshalException and converts a SystemException with
 * Util.mapSystemException. On the local path it gets the servant from _servant_preinvoke and calls
 * it directly, copying arguments, results and exceptions through Util.copyObject, then releases
 * the servant with _servant_postinvoke. The static Class fields are filled by classForName on
 * first use.
 */
package samples.jdbc.simple.ejb;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

public class _GreeterDBHome_Stub
    extends Stub
    implements GreeterDBHome
{

    public GreeterDB create()
        throws RemoteException, CreateException
    {
        // False sends the call over the ORB; true goes to the in-process servant below.
        if(!Util.isLocal(this))
        {
            try
            {
                InputStream $in = null;
                try
                {
                    // The true argument means a reply is expected; create has no arguments, so the
                    // request stream goes straight to _invoke.
                    org.omg.CORBA.portable.OutputStream $out = _request("create", true);
                    $in = (InputStream)_invoke($out);
                    // The reply holds an object reference; narrow turns it into something castable
                    // to GreeterDB, loading and caching greeterDBClass on first use.
                    return (GreeterDB)PortableRemoteObject.narrow($in.read_Object(), greeterDBClass != null ? greeterDBClass : (greeterDBClass = classForName("samples.jdbc.simple.ejb.GreeterDB")));
                }
                catch(ApplicationException $ex)
                {
                    // A user exception reply begins with its repository id; only the
                    // CreateException id is read back as that type, and any other id becomes an
                    // UnexpectedException naming it.
                    $in = (InputStream)$ex.getInputStream();
                    String _id = $in.read_string();
                    if(_id.equals("IDL:javax/ejb/CreateEx:1.0"))
                        throw (CreateException)$in.read_value(createExceptionClass != null ? createExceptionClass : (createExceptionClass = classForName("javax.ejb.CreateException")));
                    else
                        throw new UnexpectedException(_id);
                }
                catch(RemarshalException $rm)
                {
                    // the ORB asked for the request to be sent again
                    return create();
                }
                finally
                {
                    // Runs on every exit, including after a retry returns; $in is still null when
                    // no reply stream was obtained.
                    _releaseReply($in);
                }
            }
            catch(SystemException ex)
            {
                // ORB failures become the matching RemoteException before leaving the method.
                throw Util.mapSystemException(ex);
            }
        }
        // Local path: a null result means the servant can't be used in place, so the method calls
        // itself and the isLocal test is made again.
        ServantObject $so = _servant_preinvoke("create", greeterDBHomeClass != null ? greeterDBHomeClass : (greeterDBHomeClass = classForName("samples.jdbc.simple.ejb.GreeterDBHome")));
        if($so == null)
            return create();
        try
        {
            GreeterDB result = ((GreeterDBHome)$so.servant).create();
            // Copying the result gives the caller the same by-value result a remote call would
            // return, not an object shared with the servant.
            return (GreeterDB)Util.copyObject(result, _orb());
        }
        catch(Throwable ex)
        {
            // The exception is copied as well; a CreateException is rethrown as declared, and
            // everything else goes through Util.wrapException and is thrown as the RemoteException
            // it returns.
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            if(exCopy instanceof CreateException)
                throw (CreateException)exCopy;
            throw Util.wrapException(exCopy);
        }
        finally
        {
            // Pairs with _servant_preinvoke on both normal and exceptional exits.
            _servant_postinvoke($so);
        }
    }

    static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch(ClassNotFoundException ex)
        {
            // Missing classes surface as NoClassDefFoundError, an unchecked Error, so the lookups
            // inside conditional expressions need no try block.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    public EJBMetaData getEJBMetaData()
        throws RemoteException
    {
        if(!Util.isLocal(this))
        {
            try
            {
                InputStream $in = null;
                try
                {
                    // Reads the EJBMetaData property under its IDL getter name _get_EJBMetaData;
                    // the value comes back by value through read_value.
                    org.omg.CORBA.portable.OutputStream $out = _request("_get_EJBMetaData", true);
                    $in = (InputStream)_invoke($out);
                    return (EJBMetaData)$in.read_value(ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")));
                }
                catch(ApplicationException $ex)
                {
                    // This operation declares no application exceptions, so any repository id is
                    // reported as an UnexpectedException.
                    $in = (InputStream)$ex.getInputStream();
                    String _id = $in.read_string();
                    throw new UnexpectedException(_id);
                }
                catch(RemarshalException $rm)
                {
                    // Retries by starting the whole call over, including a fresh isLocal check.
                    return getEJBMetaData();
                }
                finally
                {
                    _releaseReply($in);
                }
            }
            catch(SystemException ex)
            {
                throw Util.mapSystemException(ex);
            }
        }
        ServantObject $so = _servant_preinvoke("_get_EJBMetaData", greeterDBHomeClass != null ? greeterDBHomeClass : (greeterDBHomeClass = classForName("samples.jdbc.simple.ejb.GreeterDBHome")));
        if($so == null)
            return getEJBMetaData();
        try
        {
            EJBMetaData result = ((GreeterDBHome)$so.servant).getEJBMetaData();
            return (EJBMetaData)Util.copyObject(result, _orb());
        }
        catch(Throwable ex)
        {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            // With no checked exception declared, every failure from the servant is wrapped.
            throw Util.wrapException(exCopy);
        }
        finally
        {
            _servant_postinvoke($so);
        }
    }

    public HomeHandle getHomeHandle()
        throws RemoteException
    {
        if(!Util.isLocal(this))
        {
            try
            {
                InputStream $in = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream $out = _request("_get_homeHandle", true);
                    $in = (InputStream)_invoke($out);
                    // HomeHandle travels as an abstract interface, so it is read with
                    // read_abstract_interface rather than read_value or read_Object.
                    return (HomeHandle)$in.read_abstract_interface();
                }
                catch(ApplicationException $ex)
                {
                    $in = (InputStream)$ex.getInputStream();
                    String _id = $in.read_string();
                    throw new UnexpectedException(_id);
                }
                catch(RemarshalException $rm)
                {
                    return getHomeHandle();
                }
                finally
                {
                    _releaseReply($in);
                }
            }
            catch(SystemException ex)
            {
                throw Util.mapSystemException(ex);
            }
        }
        ServantObject $so = _servant_preinvoke("_get_homeHandle", greeterDBHomeClass != null ? greeterDBHomeClass : (greeterDBHomeClass = classForName("samples.jdbc.simple.ejb.GreeterDBHome")));
        if($so == null)
            return getHomeHandle();
        try
        {
            HomeHandle result = ((GreeterDBHome)$so.servant).getHomeHandle();
            return (HomeHandle)Util.copyObject(result, _orb());
        }
        catch(Throwable ex)
        {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            throw Util.wrapException(exCopy);
        }
        finally
        {
            _servant_postinvoke($so);
        }
    }

    public void remove(Object pk)
        throws RemoteException, RemoveException
    {
        if(!Util.isLocal(this))
        {
            try
            {
                InputStream $in = null;
                try
                {
                    // The overloaded remove methods get distinct operation names by appending the
                    // mangled parameter type, here java.lang.Object.
                    org.omg.CORBA.portable.OutputStream $out = _request("remove__java_lang_Object", true);
                    // The key's static type is Object, so writeAny sends it together with its
                    // runtime type information.
                    Util.writeAny($out, pk);
                    // This is a void operation: the normal reply is not read, so $in stays null
                    // unless an ApplicationException supplies a stream.
                    _invoke($out);
                }
                catch(ApplicationException $ex)
                {
                    $in = (InputStream)$ex.getInputStream();
                    String _id = $in.read_string();
                    if(_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (RemoveException)$in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
                    else
                        throw new UnexpectedException(_id);
                }
                catch(RemarshalException $rm)
                {
                    // After the retry returns, control falls past the catch and the method ends
                    // normally.
                    remove(pk);
                }
                finally
                {
                    _releaseReply($in);
                }
            }
            catch(SystemException ex)
            {
                throw Util.mapSystemException(ex);
            }
        }
        else
        {
            // Unlike the value-returning methods, the local path sits in an else branch, because
            // the remote branch falls through instead of returning.
            ServantObject $so = _servant_preinvoke("remove__java_lang_Object", greeterDBHomeClass != null ? greeterDBHomeClass : (greeterDBHomeClass = classForName("samples.jdbc.simple.ejb.GreeterDBHome")));
            if($so == null)
            {
                remove(pk);
                return;
            }
            try
            {
                // The key is copied before the call so the servant cannot change the caller's
                // object, matching what marshaling would give.
                Object pkCopy = Util.copyObject(pk, _orb());
                ((GreeterDBHome)$so.servant).remove(pkCopy);
            }
            catch(Throwable ex)
            {
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                if(exCopy instanceof RemoveException)
                    throw (RemoveException)exCopy;
                throw Util.wrapException(exCopy);
            }
            finally
            {
                _servant_postinvoke($so);
            }
        }
    }

    public void remove(Handle handle)
        throws RemoteException, RemoveException
    {
        if(!Util.isLocal(this))
        {
            try
            {
                InputStream $in = null;
                try
                {
                    // Same operation name as the other remove, this time with javax_ejb_Handle
                    // mangled in to select the Handle overload.
                    org.omg.CORBA.portable.OutputStream $out = _request("remove__javax_ejb_Handle", true);
                    // The handle is written as an abstract interface, the same encoding
                    // getHomeHandle uses to read its result.
                    Util.writeAbstractObject($out, handle);
                    _invoke($out);
                }
                catch(ApplicationException $ex)
                {
                    $in = (InputStream)$ex.getInputStream();
                    String _id = $in.read_string();
                    if(_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (RemoveException)$in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
                    else
                        throw new UnexpectedException(_id);
                }
                catch(RemarshalException $rm)
                {
                    remove(handle);
                }
                finally
                {
                    _releaseReply($in);
                }
            }
            catch(SystemException ex)
            {
                throw Util.mapSystemException(ex);
            }
        }
        else
        {
            ServantObject $so = _servant_preinvoke("remove__javax_ejb_Handle", greeterDBHomeClass != null ? greeterDBHomeClass : (greeterDBHomeClass = classForName("samples.jdbc.simple.ejb.GreeterDBHome")));
            if($so == null)
            {
                remove(handle);
                return;
            }
            try
            {
                Handle handleCopy = (Handle)Util.copyObject(handle, _orb());
                ((GreeterDBHome)$so.servant).remove(handleCopy);
            }
            catch(Throwable ex)
            {
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                if(exCopy instanceof RemoveException)
                    throw (RemoveException)exCopy;
                throw Util.wrapException(exCopy);
            }
            finally
            {
                _servant_postinvoke($so);
            }
        }
    }

    public _GreeterDBHome_Stub()
    {
    }

    public String[] _ids()
    {
        // Returns the shared static array itself, so callers must not modify it.
        return _type_ids;
    }

    /**
     * Repository ids for this type and its EJBHome base, most specific first, which the ORB checks
     * when typing or narrowing references.
     */
    private static final String _type_ids[] = {
        "RMI:samples.jdbc.simple.ejb.GreeterDBHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000"
    };
    /**
     * Class caches filled on first use by the conditional expressions above; a concurrent first
     * call just loads the same class again.
     */
    static Class removeExceptionClass;
    static Class greeterDBHomeClass;
    static Class ejbMetaDataClass;
    static Class greeterDBClass;
    static Class createExceptionClass;

}
