/*
 * Produces a new type variable of inherited-set kind as a zero-argument function. invoke first
 * decorates a new PfreshInhSet node, then returns a PvarType. That PvarType's variable is a Thunk
 * which, when evaluated, calls PfreshTyVar.invoke with a further Thunk for PinhSetKind. A
 * Throwable raised while invoke runs is rewrapped as a TraceException naming the function. The
 * Factory exposes the same call through the generic NodeFactory interface, ignoring any arguments.
 */
package silver.compiler.definition.type;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.Thunk;

public final class PfreshInhSet extends common.FunctionNode {
/**
 * Every local table below is sized by this Init count, so local indices are valid only within it.
 */
public static final  int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_freshInhSet;
public static final  String[]	occurs_local = new String[num_local_attrs];


/**
 * These child tables have zero length because the function has no parameters; any index passed to
 * the child-table getters throws ArrayIndexOutOfBoundsException.
 */
public static final  common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
public static final  common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[0][][];
public static final  common.Lazy[][] childTransDecSites = new common.Lazy[0][];
public static final  common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final  common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final  common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final  common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
public static final  common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
public static final  int[] childInhContextTypeVars = new int[0]; // Array of the indices of TyVars of which we inherit the
	// context from ('$'th index -> '$'th child). -1 if NONE

public static final  int[] localInhContextTypeVars = new int[num_local_attrs]; // Array of the indices of TyVars of which we inherit
	// the context from ('$'th index -> '$'th child). -1 if NONE






















public Object getChild(int index) {
	// There are no children, so every index reaches the default branch and yields null.
	switch(index) {
	
		default: return null;
	}
}


public Object getChildLazy(int index) {
	switch(index) {
	
		default: return null;
	}
}

public common.Lazy getChildDecSite(int index) {
	switch(index) {
	
		default: return null;
	}
}




@Override
public final int getNumberOfChildren() {
	return 0;
}

public common.Lazy[] getLocalInheritedAttributes(int i) {
	return localInheritedAttributes[i];
}
public common.Lazy[] getChildInheritedAttributes(int i) {
	return childInheritedAttributes[i];
}

public common.Lazy[][] getLocalTransInheritedAttributes(int i) {
	return localTransInheritedAttributes[i];
}
public common.Lazy[][] getChildTransInheritedAttributes(int i) {
	return childTransInheritedAttributes[i];
}

public common.Lazy[] getLocalTransDecSites(int i) {
	return localTransDecSites[i];
}

public common.Lazy[] getChildTransDecSites(int i) {
	return childTransDecSites[i];
}



public common.Lazy getLocal(int key) {
	return localAttributes[key];
}
public common.Lazy getLocalDecSite(int i) {
	return localDecSites[i];
}


@Override
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}

@Override
public final String getNameOfLocalAttr(final int i) {
	return occurs_local[i];
}

@Override
public String getName() {
	return "silver:compiler:definition:type:freshInhSet";
}


@SuppressWarnings("unchecked")
public static silver.compiler.definition.type.NType invoke(final common.OriginContext originCtx) {
	try {
		// The decorated node this call returns is not kept; the value built next does not read
		// from it.
		new PfreshInhSet().decorate(originCtx);
		// a type variable of inherited-set kind with a fresh identity
		return new silver.compiler.definition.type.PvarType(false, new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// The kind is passed as a Thunk as well, so the PinhSetKind node is built only
				// when that thunk is evaluated.
				return silver.compiler.definition.type.PfreshTyVar.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new silver.compiler.definition.type.PinhSetKind(false);
					}
				}));
			}
		}));
	}
	catch(final Throwable t) {
		// The try block covers only what runs before invoke returns, and any Throwable caught
		// there is wrapped with the function's name for tracing.
		throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:type:freshInhSet", t);
	}
}

public static final NodeFactory<silver.compiler.definition.type.NType> factory = new Factory();

public static final class Factory extends NodeFactory<silver.compiler.definition.type.NType> {
	
	@Override
	public final silver.compiler.definition.type.NType invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		// The children and named arguments are ignored and the call goes straight to the static
		// invoke.
		return PfreshInhSet.invoke(originCtx);
	}

	@Override
	public final AppTypeRep getType() {
		// The type is a zero-argument function returning Type.
		return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type"));
	}
	
  @Override
  public final String toString() {
    return "silver:compiler:definition:type:freshInhSet";
  }
}
}
