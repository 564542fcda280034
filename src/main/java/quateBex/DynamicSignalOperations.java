package quateBex;

import exceptions.AddSampleException;

import quateBex.sample.SignalSample;

import brileRex.number.JamtNumber;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import norbeVik.Scope;

/**
 * This interface defines the basic operations that can be performed on a dynamic signal.
 * This means that each sample of the dynamic signal depends on the previous sample.
 * 
 * @param <U> is the type of a sample that this signal class will manage.
 *  
 * @param <T> is the type of the timestamp this signal will manage. (examples: {@link WrapperJavaInteger},
 *  {@link JamtFloat})
 */
public interface DynamicSignalOperations<T extends JamtNumber, U extends SignalSample<U>> 
	extends SignalOperations {
	/**
	 * Type tags returned by getSignalType. TemporalOperations always returns BOOL_TYPE.
	 */
	final static String BUS_TYPE = "BUS";
	final static String BOOL_TYPE = "BOOL";
	final static String REAL_TYPE = "REAL";
	
	/**
	 * Every default method reads and changes this list directly, so it must support add and
	 * remove.
	 */
	List<U> getSamples();
	boolean isSignalValid();
	
	// In most cases an alias field takes as value the name of a signal
	// This interface makes this happens
	/**
	 * Each signal has a name associated with it that is used to identify it, and an alias field
	 * which should reflect the same name of the signal.
	 * Please see {@link SignalOperations#getName()}.
	 * 
	 * @return the name of the signal
	 */
	default String getAlias() {
		// Alias and name are the same field, so setAlias overwrites the name.
		return this.getName();
	}
	/**
	 * Set the alias field of this signal, which sets the name of the signal.
	 * Please see {@link DynamicSignalOperations#getAlias()}.
	 * 
	 * @param alias 
	 */
	default void setAlias(String alias) {
		this.setName(alias);
	}
	
	
	/**
	 * @return the iterator of the list that this signal manages
	 */
	default Iterator<U> iterator(){
		return getSamples().iterator();
	}
	
	/**
	 * @return the list iterator of the list that this signal manages
	 */
	default ListIterator<U> listIterator(){
		return getSamples().listIterator();
	}
	
	/**
	 * @param index. Must be valid because an exception is thrown by the list otherwise
	 * @return the list iterator of the list that this signal manages
	 */
	default ListIterator<U> listIterator(int index){
		return getSamples().listIterator(index);
	}
	
	/**
	 * @return the size of the list that this signal manages
	 */
	default int size(){
		return getSamples().size();
	}
	
	/**
	 * <h4 style='color:red'>But CAUTION: may return null!</h4>
	 * 
	 * @return the last element in the list, or null if the list is empty
	 */
	default U getLast(){
		// Returns null on an empty signal. The addSample defaults in
		// DiscreteSignalCombinatorialOperations call this only after checking isEmpty.
		if(!this.isEmpty()){
			return getSamples().get(size()-1);
		}
		return null;
	}
	
	/**
	 * <h4 style='color:red'>But CAUTION: may return null!</h4>
	 * 
	 * @return the first element in the list, or null if the list is empty
	 */
	default U getFirst(){
		if(!this.isEmpty()){
			return getSamples().get(0);
		}
		return null;
	}
	
	/**
	 * <h4 style='color:red'>But CAUTION: may return null!</h4>
	 * @return the removed last element of the list, or null if the list is empty
	 */
	default U removeLast(){
		if(!this.isEmpty()){
			return getSamples().remove(size()-1);
		}
		return null;
		
	}
	
	/**
	 * @return true if the list this signal manages is empty. 
	 */
	default boolean isEmpty(){
		return getSamples().isEmpty();
	}
	
	void setSamples(List<U> samples);

	/**
	 * Add a sample to the signal sample list with an index parameter.
	 *  
	 * @param sample the sample to add to the list
	 * @param index the position to have the sample at it at the end of the method call.
	 * This value must be valid, i.e. >= 0  && <= {@link DynamicSignalOperations#size()}
	 * @throws AddSampleException
	 */
	default void addSample(U sample, int index) throws AddSampleException{
		// Inserts without any timestamp or ordering check. An index outside 0..size() throws
		// IndexOutOfBoundsException.
		getSamples().add(index, sample);
	}
	
	/**
	 * Add a sample to this signal sample list. Appends the sample to the list.
	 *  
	 * @param sample the sample to add to the list
	 * @throws AddSampleException
	 */
	default void addSample(U sample) throws AddSampleException{
		// Plain append with no checks. DiscreteSignalCombinatorialOperations overrides it to
		// enforce ordering and merge equal values.
		getSamples().add(sample);
	}
	
	void setLastSampleTimestamp(T timestamp);
	
	
	/**
	 * Retrieves the scope associated with this signal.
	 * 
	 * @return the scope of this signal; null by default
	 */
	default Scope getScope(){
		// setScope is abstract, so an implementation that stores a scope must also override this
		// method, or the scope will never be returned.
		return null;
	}
	
	/**
	 * Sets the scope associated with this signal. 
	 * Please see {@link DynamicSignalOperations#getScope()} for more information.
	 * @param scope the scope associated with this signal.
	 */
	void setScope(Scope scope);
	String getFullName();
	String getSignalType();
}
