/*
 * A one-argument function node whose static invoke forces its argument and returns what
 * Reflection.reflectTypeName gives for it, an NMaybe whose declared Silver type is Maybe String.
 * Unlike reflect, no origin rules are passed on, and the OriginContext parameter is not read. The
 * static attribute arrays are shared by all instances and sized from Init's local count, and the
 * dynamic getters index straight into them. The singleton Factory adapts invoke to an argument
 * array and reports the function's type. Failures are rewrapped in a TraceException carrying the
 * function name.
 */
package silver.reflect.util;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Reflection;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

@SuppressWarnings("unused")
public final class PreflectTypeName extends FunctionNode {
public static final int i_x = 0;

	@SuppressWarnings("hiding")
	public static final int num_local_attrs = silver.reflect.util.Init.count_local__ON__silver_reflect_util_reflectTypeName;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Outer length 1 matches the single child at i_x; this class has no static block filling slot
	 * 0.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];


	private Object child_x;

	public PreflectTypeName(final Object c_x) {
		super();
		
		this.child_x = c_x;
	}

	// compute accessor for child x

	/**
	 * Access the child 'x'
	 */
	public final Object getChild_x() {
		// Util.demand forces a lazy value, and storing the result replaces the thunk so later
		// calls to this getter skip the forcing.
		final Object tmp = Util.demand(this.child_x);
		this.child_x = tmp;
		return tmp;
	}

	
	// Support for getting children dynamically
	@Override
	public Object getChild(final int i) {
		// Index 0 is the only child; any other index returns null instead of throwing.
		switch (i) {
			
			case i_x:
				return getChild_x();
			
			default:
				return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
			
			case i_x:
				return this.child_x;
			
			default:
				return null;
		}
	}
	
	@Override
	public Lazy getChildDecSite(final int i) {
		// No child has a declaration site, so every index yields null.
		switch (i) {
		
		default:
			return null;
		}
	}

	
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	// Support for dynamically getting attributes on this node
	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		// With num_local_attrs at zero, every call here throws, since the array is empty.
		return PreflectTypeName.localInheritedAttributes[i];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return PreflectTypeName.childInheritedAttributes[i];
	}
	
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(int i) {
		return PreflectTypeName.localTransInheritedAttributes[i];
	}
	
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int i) {
		return PreflectTypeName.childTransInheritedAttributes[i];
	}

	@Override
	public Lazy[] getLocalTransDecSites(int i) {
		return PreflectTypeName.localTransDecSites[i];
	}
	
	@Override
	public Lazy[] getChildTransDecSites(final int i) {
		return PreflectTypeName.childTransDecSites[i];
	}

	@Override
	public Lazy getLocal(final int i) {
		return PreflectTypeName.localAttributes[i];
	}

	@Override
	public Lazy getLocalDecSite(final int i) {
		return PreflectTypeName.localDecSites[i];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PreflectTypeName.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int i) {
		return PreflectTypeName.occurs_local[i];
	}
	
	@Override
	public String getName() {
		// Same qualified name as Factory.toString and the TraceException message.
		return "silver:reflect:util:reflectTypeName";
	}

public static silver.core.NMaybe invoke(final OriginContext originCtx , final Object c_x
) {
	try {
	// Only the demanded argument is passed; a failure while demanding it is also caught below.
	return Reflection.reflectTypeName(Util.demand(c_x));
	} catch (Throwable t) {
		throw new TraceException("Error while evaluating function silver:reflect:util:reflectTypeName", t);
	}
}
/**
 * One shared Factory suffices because it has no fields that could vary by call.
 */
public static final NodeFactory<silver.core.NMaybe> factory =
				new Factory();
public static final class Factory extends NodeFactory<silver.core.NMaybe> {
	@Override
	public final silver.core.NMaybe invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
		return PreflectTypeName.invoke(originCtx, (((Object)args[0])) 
		);
	}
	@Override
	public final AppTypeRep getType() {
		VarTypeRep outputType = new VarTypeRep();
		
		// The input is an open type variable and the output is Maybe applied to String.
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,new String[]{}),
					outputType),
					new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String")));
	}
	@Override
	public final String toString() {
		return "silver:reflect:util:reflectTypeName";
	}
}}
