/*
 * Client-side RMI-IIOP stub for ConverterHome. When Util.isLocal reports a remote target, every
 * method marshals a request under an operation name and invokes it. It then decodes either the
 * reply or an ApplicationException, whose repository id picks the declared exception to rebuild. A
 * RemarshalException restarts the same method, and a CORBA SystemException becomes a
 * RemoteException. When the target is local, the stub obtains the servant through
 * _servant_preinvoke, calls it directly, and passes results and exceptions through
 * Util.copyObject, always ending with _servant_postinvoke. The static Class fields are lazily
 * filled caches shared by all methods.
 */
package samples.rmi.simple.ejb;

public class _ConverterHome_Stub extends javax.rmi.CORBA.Stub implements samples.rmi.simple.ejb.ConverterHome {

  /**
   * Repository ids reported by _ids(): the ConverterHome interface first, then the EJBHome
   * interface it extends.
   */
  private static final String[] _type_ids = {
    "RMI:samples.rmi.simple.ejb.ConverterHome:0000000000000000",
    "RMI:javax.ejb.EJBHome:0000000000000000",
  };
  
   /**
    * Caches filled on first use by the null-check-then-assign pattern; they are shared across
    * methods and stub instances.
    */
   static Class removeExceptionClass;
   static Class converterHomeClass;
   static Class ejbMetaDataClass;
   static Class converterClass;
   static Class createExceptionClass;
  public String[] _ids () { return _type_ids; }

    /**
     * Converts ClassNotFoundException into an unchecked NoClassDefFoundError so it can be used
     * inline in the class-caching expressions.
     */
    static Class loadClass(String className){
            try{
        return Class.forName(className);
    } catch(ClassNotFoundException ex){
       throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  public samples.rmi.simple.ejb.Converter create() throws java.rmi.RemoteException, javax.ejb.CreateException {
    // Chooses between marshalling over the ORB and calling a co-located servant directly.
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
      try {
      org.omg.CORBA_2_3.portable.InputStream _in = null;
      try {
        // The true argument asks for a reply; the operation name must match what the server side
        // dispatches on.
        org.omg.CORBA.portable.OutputStream _out = _request("create", true);
        // The reply stream is cast to the CORBA_2_3 type because reading values and abstract
        // interfaces needs its read_value and read_abstract_interface methods.
        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
        java.lang.Class valueClass = 
          (converterClass == null)?
          (converterClass =
          loadClass("samples.rmi.simple.ejb.Converter")) :
           converterClass;
        java.lang.Object value = _in.read_Object();
        // The reply holds an object reference, so it is narrowed to Converter instead of simply
        // cast.
        return (samples.rmi.simple.ejb.Converter) javax.rmi.PortableRemoteObject.narrow(value, 
        valueClass);
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
       // For a user exception, the reply stream begins with the exception's repository id string,
       // which is read first to decide what to rebuild.
       _in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
       java.lang.String _id = _in.read_string();
        // Only the CreateException id is recognized. Any other id becomes an UnexpectedException
        // carrying that id as its message.
        if (_id.equals("IDL:javax/ejb/CreateEx:1.0")) {
          java.lang.Class valueClass = 
            (createExceptionClass == null)?
            (createExceptionClass =
            loadClass("javax.ejb.CreateException")) :
             createExceptionClass;
          java.lang.Object value = _in.read_value(valueClass);
          throw (javax.ejb.CreateException) valueClass.cast(value);
        } else {
          throw new java.rmi.UnexpectedException(_id);
        }
      } catch (org.omg.CORBA.portable.RemarshalException ex) {
        // The ORB asks for the request to be sent again. The recursive call starts over, including
        // the isLocal check.
        return create();
      } finally {
        // Releases the reply on every outcome; _in is still null when no reply stream was
        // obtained.
        _releaseReply(_in);
      }
      } catch (org.omg.CORBA.SystemException ex) {
        // Covers SystemExceptions from every step above, turning them into a RemoteException so
        // the declared throws clause holds.
        throw javax.rmi.CORBA.Util.mapSystemException(ex);
      }
    } else {
      // Local path: asks for the servant of this operation, expecting it to implement
      // ConverterHome.
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("create", 
      converterHomeClass != null? converterHomeClass :
      (converterHomeClass =
      loadClass("samples.rmi.simple.ejb.ConverterHome")));
      if (_so == null) {
        // A null ServantObject means the servant can't be used locally right now. Calling create
        // again re-evaluates isLocal and may take the remote path.
        return create();
      }
      try {
        samples.rmi.simple.ejb.ConverterHome _serv;
        _serv = (samples.rmi.simple.ejb.ConverterHome)_so.servant;
        samples.rmi.simple.ejb.Converter _result = _serv.create();
          // The result goes through copyObject with this stub's ORB, which gives the caller
          // RMI-IIOP copy semantics even though no marshalling took place.
          _result = (samples.rmi.simple.ejb.Converter) javax.rmi.CORBA.Util.copyObject(_result, _orb());
        return _result;   } catch (java.lang.Throwable ex) {
        // Exceptions are copied the same way. A declared CreateException is rethrown as is, and
        // anything else goes through wrapException.
        java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
        if (exCopy instanceof javax.ejb.CreateException) throw (javax.ejb.CreateException) exCopy;
        throw javax.rmi.CORBA.Util.wrapException(exCopy);
      } finally {
        // Pairs with _servant_preinvoke and runs whether the servant call succeeded or not.
        _servant_postinvoke(_so);
      }
    }
  }

  public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
      try {
      org.omg.CORBA_2_3.portable.InputStream _in = null;
      try {
        // The EJBMetaData attribute is fetched with the _get_ operation name, and its reply is
        // read as a value of the cached class.
        org.omg.CORBA.portable.OutputStream _out = _request("_get_EJBMetaData", true);
        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
        java.lang.Class valueClass = 
          (ejbMetaDataClass == null)?
          (ejbMetaDataClass =
          loadClass("javax.ejb.EJBMetaData")) :
           ejbMetaDataClass;
        java.lang.Object value = _in.read_value(valueClass);
        return (javax.ejb.EJBMetaData) valueClass.cast(value);
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
       _in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
       // This operation declares no application exceptions, so every repository id ends up as an
       // UnexpectedException.
       java.lang.String _id = _in.read_string();
                throw new java.rmi.UnexpectedException(_id);
      } catch (org.omg.CORBA.portable.RemarshalException ex) {
        return getEJBMetaData();
      } finally {
        _releaseReply(_in);
      }
      } catch (org.omg.CORBA.SystemException ex) {
        throw javax.rmi.CORBA.Util.mapSystemException(ex);
      }
    } else {
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_EJBMetaData", 
      converterHomeClass != null? converterHomeClass :
      (converterHomeClass =
      loadClass("samples.rmi.simple.ejb.ConverterHome")));
      if (_so == null) {
        return getEJBMetaData();
      }
      try {
        samples.rmi.simple.ejb.ConverterHome _serv;
        _serv = (samples.rmi.simple.ejb.ConverterHome)_so.servant;
        javax.ejb.EJBMetaData _result = _serv.getEJBMetaData();
          // Copied before returning, as in create.
          _result = (javax.ejb.EJBMetaData) javax.rmi.CORBA.Util.copyObject(_result, _orb());
        return _result;   } catch (java.lang.Throwable ex) {
        java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
        throw javax.rmi.CORBA.Util.wrapException(exCopy);
      } finally {
        _servant_postinvoke(_so);
      }
    }
  }

  public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException {
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
      try {
      org.omg.CORBA_2_3.portable.InputStream _in = null;
      try {
        org.omg.CORBA.portable.OutputStream _out = _request("_get_homeHandle", true);
        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
        // HomeHandle is read as an abstract interface, which can arrive either as an object
        // reference or as a value.
        java.lang.Object value = _in.read_abstract_interface();
        return (javax.ejb.HomeHandle) value;
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
       _in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
       java.lang.String _id = _in.read_string();
                throw new java.rmi.UnexpectedException(_id);
      } catch (org.omg.CORBA.portable.RemarshalException ex) {
        return getHomeHandle();
      } finally {
        _releaseReply(_in);
      }
      } catch (org.omg.CORBA.SystemException ex) {
        throw javax.rmi.CORBA.Util.mapSystemException(ex);
      }
    } else {
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_homeHandle", 
      converterHomeClass != null? converterHomeClass :
      (converterHomeClass =
      loadClass("samples.rmi.simple.ejb.ConverterHome")));
      if (_so == null) {
        return getHomeHandle();
      }
      try {
        samples.rmi.simple.ejb.ConverterHome _serv;
        _serv = (samples.rmi.simple.ejb.ConverterHome)_so.servant;
        javax.ejb.HomeHandle _result = _serv.getHomeHandle();
          _result = (javax.ejb.HomeHandle) javax.rmi.CORBA.Util.copyObject(_result, _orb());
        return _result;   } catch (java.lang.Throwable ex) {
        java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
        throw javax.rmi.CORBA.Util.wrapException(exCopy);
      } finally {
        _servant_postinvoke(_so);
      }
    }
  }

  public void remove(java.lang.Object arg0) throws java.rmi.RemoteException, javax.ejb.RemoveException {
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
      try {
      org.omg.CORBA_2_3.portable.InputStream _in = null;
      try {
        // Each overloaded remove carries its parameter type in the operation name, so the server
        // can tell the Object form from the Handle form.
        org.omg.CORBA.portable.OutputStream _out = _request("remove__java_lang_Object", true);
        // An arbitrary Object argument is marshalled as a CORBA any.
        javax.rmi.CORBA.Util.writeAny(_out, arg0);
        _invoke(_out);
        return;
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
       _in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
       java.lang.String _id = _in.read_string();
        if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
          java.lang.Class valueClass = 
            (removeExceptionClass == null)?
            (removeExceptionClass =
            loadClass("javax.ejb.RemoveException")) :
             removeExceptionClass;
          java.lang.Object value = _in.read_value(valueClass);
          throw (javax.ejb.RemoveException) valueClass.cast(value);
        } else {
          throw new java.rmi.UnexpectedException(_id);
        }
      } catch (org.omg.CORBA.portable.RemarshalException ex) {
        // Resends the request; once it returns, the finally block runs and the method completes
        // normally.
        remove(arg0);
      } finally {
        _releaseReply(_in);
      }
      } catch (org.omg.CORBA.SystemException ex) {
        throw javax.rmi.CORBA.Util.mapSystemException(ex);
      }
    } else {
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("remove__java_lang_Object", 
      converterHomeClass != null? converterHomeClass :
      (converterHomeClass =
      loadClass("samples.rmi.simple.ejb.ConverterHome")));
      if (_so == null) {
        // Retries through the full method, then returns, because this path yields no result.
        remove(arg0);
        return;
      }
      try {
        // The argument is copied before the servant sees it, so the servant can't change the
        // caller's object.
        java.lang.Object _arg0Copy = javax.rmi.CORBA.Util.copyObject(arg0, _orb());
        samples.rmi.simple.ejb.ConverterHome _serv;
        _serv = (samples.rmi.simple.ejb.ConverterHome)_so.servant;
        _serv.remove(_arg0Copy);
      } catch (java.lang.Throwable ex) {
        java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
        // Only RemoveException is rethrown directly. Other throwables are converted by
        // wrapException.
        if (exCopy instanceof javax.ejb.RemoveException) throw (javax.ejb.RemoveException) exCopy;
        throw javax.rmi.CORBA.Util.wrapException(exCopy);
      } finally {
        _servant_postinvoke(_so);
      }
    }
  }

  public void remove(javax.ejb.Handle arg0) throws java.rmi.RemoteException, javax.ejb.RemoveException {
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
      try {
      org.omg.CORBA_2_3.portable.InputStream _in = null;
      try {
        org.omg.CORBA.portable.OutputStream _out = _request("remove__javax_ejb_Handle", true);
        // A Handle is written as an abstract object, matching how it is declared to travel.
        javax.rmi.CORBA.Util.writeAbstractObject(_out, arg0);
        _invoke(_out);
        return;
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
       _in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
       java.lang.String _id = _in.read_string();
        if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
          java.lang.Class valueClass = 
            (removeExceptionClass == null)?
            (removeExceptionClass =
            loadClass("javax.ejb.RemoveException")) :
             removeExceptionClass;
          java.lang.Object value = _in.read_value(valueClass);
          throw (javax.ejb.RemoveException) valueClass.cast(value);
        } else {
          throw new java.rmi.UnexpectedException(_id);
        }
      } catch (org.omg.CORBA.portable.RemarshalException ex) {
        remove(arg0);
      } finally {
        _releaseReply(_in);
      }
      } catch (org.omg.CORBA.SystemException ex) {
        throw javax.rmi.CORBA.Util.mapSystemException(ex);
      }
    } else {
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("remove__javax_ejb_Handle", 
      converterHomeClass != null? converterHomeClass :
      (converterHomeClass =
      loadClass("samples.rmi.simple.ejb.ConverterHome")));
      if (_so == null) {
        remove(arg0);
        return;
      }
      try {
        // The copy is cast back to Handle so that the Handle overload of the servant's remove is
        // chosen, not the Object one.
        javax.ejb.Handle _arg0Copy = (javax.ejb.Handle) javax.rmi.CORBA.Util.copyObject(arg0, _orb());
        samples.rmi.simple.ejb.ConverterHome _serv;
        _serv = (samples.rmi.simple.ejb.ConverterHome)_so.servant;
        _serv.remove(_arg0Copy);
      } catch (java.lang.Throwable ex) {
        java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
        // Same mapping as the Object overload: RemoveException passes through and everything else
        // is wrapped.
        if (exCopy instanceof javax.ejb.RemoveException) throw (javax.ejb.RemoveException) exCopy;
        throw javax.rmi.CORBA.Util.wrapException(exCopy);
      } finally {
        _servant_postinvoke(_so);
      }
    }
  }
}
