/*
 * A one-argument function node whose invoke forces the argument as an NAST and passes it, the type
 * rep and the origin rules to Reflection.reifyChecked, returning an NEither. The target type
 * travels as a TypeRep held both by each node and by each Factory, so getFactory builds a fresh
 * Factory per type instead of sharing one instance. A static block sizes the child's inherited and
 * synthesized attribute tables from NAST's counts when the class loads. Failures are rewrapped in
 * a TraceException naming the function.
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
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

@SuppressWarnings("unused")
public final class Preify extends FunctionNode {
public static final int i_x = 0;

	@SuppressWarnings("hiding")
	public static final int num_local_attrs = silver.reflect.util.Init.count_local__ON__silver_reflect_util_reify;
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
	static  {
		// Child 0 is the AST argument, so its tables use NAST's inherited and synthesized
		// attribute counts.
		childInheritedAttributes[0] = new Lazy[silver.core.NAST.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[silver.core.NAST.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[silver.core.NAST.num_syn_attrs];
	}

	private Object child_x;

	/**
	 * Fixed at construction; the static invoke takes the type rep as a parameter and does not read
	 * this field.
	 */
	public final TypeRep typeRep_a0;
	public Preify(final TypeRep typeRep_a0, final Object c_x) {
		super();
		
		this.child_x = c_x;
		this.typeRep_a0 = typeRep_a0;
	}

	// compute accessor for child x

	/**
	 * Access the child 'x'
	 */
	public final silver.core.NAST getChild_x() {
		// The cast makes an argument that is not an NAST fail with ClassCastException on first
		// access.
		final silver.core.NAST tmp = (silver.core.NAST) Util.demand(this.child_x);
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
		switch (i) {
			
			case i_x:
				// Returns the stored field, possibly still unforced.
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
		return Preify.localInheritedAttributes[i];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return Preify.childInheritedAttributes[i];
	}
	
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(int i) {
		return Preify.localTransInheritedAttributes[i];
	}
	
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int i) {
		return Preify.childTransInheritedAttributes[i];
	}

	@Override
	public Lazy[] getLocalTransDecSites(int i) {
		return Preify.localTransDecSites[i];
	}
	
	@Override
	public Lazy[] getChildTransDecSites(final int i) {
		return Preify.childTransDecSites[i];
	}

	@Override
	public Lazy getLocal(final int i) {
		return Preify.localAttributes[i];
	}

	@Override
	public Lazy getLocalDecSite(final int i) {
		return Preify.localDecSites[i];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return Preify.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int i) {
		return Preify.occurs_local[i];
	}
	
	@Override
	public String getName() {
		return "silver:reflect:util:reify";
	}

public static silver.core.NEither invoke(final OriginContext originCtx , final TypeRep typeRep_a0, final Object c_x
) {
	try {
	// A null originCtx sends null rules, and the cast to NAST fails before reifyChecked runs if
	// the argument is some other type.
	return Reflection.reifyChecked(originCtx!=null?originCtx.rulesAsSilverList():null, typeRep_a0, ((silver.core.NAST)Util.demand(c_x)));
	} catch (Throwable t) {
		throw new TraceException("Error while evaluating function silver:reflect:util:reify", t);
	}
}
/**
 * Each call makes a new Factory because the type rep is part of its state.
 */
public static final NodeFactory<silver.core.NEither> getFactory(final TypeRep typeRep_a0)  {
				return new Factory(typeRep_a0);
			}
public static final class Factory extends NodeFactory<silver.core.NEither> {
	public final TypeRep typeRep_a0;
	public Factory(final TypeRep typeRep_a0)  {
		super();
		this.typeRep_a0 = typeRep_a0;
	}
	
	@Override
	public final silver.core.NEither invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
		// The factory's own type rep is used, so a Factory always reifies to the type it was built
		// with.
		return Preify.invoke(originCtx, this.typeRep_a0, (((Object)args[0])) 
		);
	}
	@Override
	public final AppTypeRep getType() {
		VarTypeRep outputType = new VarTypeRep();
		
		// The argument is fixed to silver:core:AST and the result is Either String of a fresh type
		// variable; that variable is not tied to typeRep_a0 here.
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,new String[]{}),
					new BaseTypeRep("silver:core:AST")),
					new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), new BaseTypeRep("String")),outputType));
	}
	@Override
	public final String toString() {
		return "silver:reflect:util:reify";
	}
}}
