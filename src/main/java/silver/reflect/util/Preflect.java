/*
 * Wraps one lazy argument x as a function node. Through the static invoke, it forces that argument
 * and hands it to Reflection.reflect together with the origin context's rules, yielding an NAST.
 * Per-node attribute tables are static arrays sized from a local-attribute count in Init, so every
 * instance shares them and the dynamic accessors only index into them. The nested Factory lets
 * generic callers apply the function to an argument array and report its type. Any failure during
 * evaluation surfaces as a TraceException naming the function.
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
public final class Preflect extends FunctionNode {
/**
 * Index of the single child; getChild and getChildLazy switch on it.
 */
public static final int i_x = 0;

	@SuppressWarnings("hiding")
	public static final int num_local_attrs = silver.reflect.util.Init.count_local__ON__silver_reflect_util_reflect;
	public static final String[] occurs_local = new String[num_local_attrs];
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


	/**
	 * Holds the unforced argument until getChild_x runs, then the forced value.
	 */
	private Object child_x;

	public Preflect(final Object c_x) {
		super();
		
		this.child_x = c_x;
	}

	// compute accessor for child x

	/**
	 * Access the child 'x'
	 */
	public final Object getChild_x() {
		// Writing the forced value back means later calls return it without demanding it again.
		final Object tmp = Util.demand(this.child_x);
		this.child_x = tmp;
		return tmp;
	}

	
	// Support for getting children dynamically
	@Override
	public Object getChild(final int i) {
		switch (i) {
			
			case i_x:
				return getChild_x();
			
			default:
				return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		// Unlike getChild, this gives the field as stored, which is still unforced if getChild_x
		// has not run.
		switch (i) {
			
			case i_x:
				return this.child_x;
			
			default:
				return null;
		}
	}
	
	@Override
	public Lazy getChildDecSite(final int i) {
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
		return Preflect.localInheritedAttributes[i];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return Preflect.childInheritedAttributes[i];
	}
	
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(int i) {
		return Preflect.localTransInheritedAttributes[i];
	}
	
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int i) {
		return Preflect.childTransInheritedAttributes[i];
	}

	@Override
	public Lazy[] getLocalTransDecSites(int i) {
		return Preflect.localTransDecSites[i];
	}
	
	@Override
	public Lazy[] getChildTransDecSites(final int i) {
		return Preflect.childTransDecSites[i];
	}

	@Override
	public Lazy getLocal(final int i) {
		return Preflect.localAttributes[i];
	}

	@Override
	public Lazy getLocalDecSite(final int i) {
		return Preflect.localDecSites[i];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return Preflect.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int i) {
		return Preflect.occurs_local[i];
	}
	
	@Override
	public String getName() {
		return "silver:reflect:util:reflect";
	}

public static silver.core.NAST invoke(final OriginContext originCtx , final Object c_x
) {
	try {
	// A null originCtx passes null as the rules list; otherwise its rules go as a Silver list, and
	// x is demanded before the call.
	return Reflection.reflect(originCtx!=null?originCtx.rulesAsSilverList():null, Util.demand(c_x));
	} catch (Throwable t) {
		throw new TraceException("Error while evaluating function silver:reflect:util:reflect", t);
	}
}
public static final NodeFactory<silver.core.NAST> factory =
				new Factory();
public static final class Factory extends NodeFactory<silver.core.NAST> {
	@Override
	public final silver.core.NAST invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
		// Only args[0] is read and namedArgs is ignored; an empty args array throws
		// ArrayIndexOutOfBoundsException.
		return Preflect.invoke(originCtx, (((Object)args[0])) 
		);
	}
	@Override
	public final AppTypeRep getType() {
		VarTypeRep outputType = new VarTypeRep();
		
		// The argument type is a fresh type variable, so any value is accepted, while the result
		// is fixed to silver:core:AST.
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,new String[]{}),
					outputType),
					new BaseTypeRep("silver:core:AST"));
	}
	@Override
	public final String toString() {
		return "silver:reflect:util:reflect";
	}
}}
