/*
 * Defines a childless, non-forwarding node of the OptDirectionMod nonterminal whose two
 * synthesized attributes evaluate to constants: an empty StringCatter for unparse and false for
 * reversed. Attribute definitions live in static per-production arrays that
 * initProductionAttributeDefinitions fills, and the instance getters just index into those arrays.
 * A getter therefore returns null until that method has run. Nodes are built three ways: by direct
 * construction, through Factory, or through Prodleton.reify, which first checks the AST's type,
 * child count and annotation names.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Pp_silver_compiler_extension_autoattr_Threaded_sv_88_0 extends NOptDirectionMod  {

/**
 * The origin argument is neither stored nor passed on, so only isUnique reaches the superclass.
 * The three shorter constructors all funnel into this one, defaulting origin to null and isUnique
 * to false.
 */
public Pp_silver_compiler_extension_autoattr_Threaded_sv_88_0 (final NOriginInfo origin,
boolean isUnique) {
super(isUnique);


}

public Pp_silver_compiler_extension_autoattr_Threaded_sv_88_0 (final NOriginInfo origin) {
this(origin,false);
}

public Pp_silver_compiler_extension_autoattr_Threaded_sv_88_0 (final boolean isUnique) {
this(null, isUnique);
}

public Pp_silver_compiler_extension_autoattr_Threaded_sv_88_0 () {
this(null);
}

/**
 * With no children, every index falls to the default branch and yields null rather than throwing.
 */
@Override
public Object getChild(final int index) {
switch (index) {
default: return null;
}
}

@Override
public Object getChildLazy(final int index) {
switch (index) {
default: return null;
}
}

@Override
public Lazy getChildDecSite(final int index) {
switch (index) {
default: return null;
}
}

/**
 * Zero here agrees with the empty childTypes array and with the Prodleton's getChildCount.
 */
@Override
public final int getNumberOfChildren() {
return 0;
}

/**
 * The index follows Init's attribute numbering for OptDirectionMod; the entry stays null until
 * initProductionAttributeDefinitions assigns it.
 */
@Override
public Lazy getSynthesized(final int index) {
return synthesizedAttributes[index];
}

@Override
public Lazy[] getLocalInheritedAttributes(final int key) {
return localInheritedAttributes[key];
}

/**
 * childInheritedAttributes has length 0, so any key passed here raises
 * ArrayIndexOutOfBoundsException; the same holds for the child trans tables below.
 */
@Override
public Lazy[] getChildInheritedAttributes(final int key) {
return childInheritedAttributes[key];
}

@Override
public Lazy[][] getLocalTransInheritedAttributes(final int key) {
return localTransInheritedAttributes[key];
}

@Override
public Lazy[][] getChildTransInheritedAttributes(final int key) {
return childTransInheritedAttributes[key];
}

@Override
public Lazy[] getLocalTransDecSites(final int key) {
return this.localTransDecSites[key];
}

@Override
public Lazy[] getChildTransDecSites(final int key) {
return this.childTransDecSites[key];
}

/**
 * The node holds no state that depends on decoration, so undecorating returns this same instance.
 */
@Override
public Node evalUndecorate(final DecoratedNode context) {
return this;
}

@Override
public boolean hasForward() {
return false;
}

/**
 * hasForward reports false, so decoration is not expected to reach here; if it does, it fails with
 * SilverInternalError.
 */
@Override
public Node evalForward(final DecoratedNode context) {
throw new SilverInternalError("Production silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_88_0 erroneously claimed to forward");
}

@Override
public Lazy getForwardInheritedAttributes(final int index) {
return forwardInheritedAttributes[index];
}

@Override
public Lazy getLocal(final int key) {
return this.localAttributes[key];
}

@Override
public Lazy getLocalDecSite(final int key) {
return this.localDecSites[key];
}

@Override
public boolean getLocalIsForward(final int key) {
return this.localIsForward[key];
}

@Override
public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}

@Override
public final String getNameOfLocalAttr(final int index) {
return occurs_local[index];
}

@Override
public String getName() {
return "silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_88_0";
}

/**
 * Each call allocates a fresh BaseTypeRep instead of sharing one.
 */
@Override
public final TypeRep getType() {
return new BaseTypeRep("silver:compiler:extension:autoattr:OptDirectionMod");
}

public static final String[] childTypes = new String[0];

/**
 * Both evaluators ignore the decorated context: originCtx is read but unused, and each returns a
 * constant, with false autoboxed to Boolean. The slots are chosen by Init's indices for
 * OptDirectionMod.
 */
static void initProductionAttributeDefinitions() {
         synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_OptDirectionMod] = 
         new Lazy() {
                public final Object eval(final DecoratedNode context) {
        		 final OriginContext originCtx = context.originCtx;
        		 return new StringCatter("");
        		 }
        		 };
        synthesizedAttributes[Init.silver_compiler_extension_autoattr_reversed__ON__silver_compiler_extension_autoattr_OptDirectionMod] = 
         new Lazy() {
                public final Object eval(final DecoratedNode context) {
        		 final OriginContext originCtx = context.originCtx;
        		 return false;
        		 }
        		 };
}


/**
 * Every local table below is sized from this count, so the tables stay parallel: index k in
 * occurs_local, localAttributes, localDecSites and localIsForward all describe the same local.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_p_silver_compiler_extension_autoattr_Threaded_sv_88_0;
public static final String[] occurs_local = new String[num_local_attrs];

public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * The child tables have length 0, matching a production with no children.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[0][][];
public static final Lazy[][] childTransDecSites = new Lazy[0][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[0];
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * One shared Prodleton instance, which getProdleton hands out.
 */
public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_autoattr_Threaded_sv_88_0> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_autoattr_Threaded_sv_88_0> {
    @Override
    public Pp_silver_compiler_extension_autoattr_Threaded_sv_88_0 reify(final NAST origAST,
            final ConsCell rules, final TypeRep resultType,
            final NAST[] childASTs, final String[] annotationNames,
            final NAST[] annotationASTs) {
        // This assert runs only when assertions are enabled; the annotation-name check below
        // catches mismatches either way.
        assert annotationNames.length == annotationASTs.length;
        final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:autoattr:OptDirectionMod");
        // For example, a resultType for some other nonterminal fails to unify with
        // OptDirectionMod, and reify throws SilverError naming both types.
        if (!TypeRep.unify(resultType, givenType)) {
            throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_88_0 AST.");
        }

        // For example, one child AST produces the message "expected 0 child(ren), but got 1."
        if (childASTs.length != 0) {
            throw new SilverError("Production silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_88_0 expected 0 child(ren), but got "+ childASTs.length +".");
        }
        final String[] expectedAnnotationNames = new String[] {  };
        // The expected list is empty, so Arrays.equals passes only when annotationNames is empty
        // too; any annotation is rejected and listed in the error.
        if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
            throw new SilverError("Production silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_88_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
        }
        return new Pp_silver_compiler_extension_autoattr_Threaded_sv_88_0();
    }
    @Override
    public Pp_silver_compiler_extension_autoattr_Threaded_sv_88_0 constructDirect(
            final Object[] children, final Object[] annos) {
        // Neither children nor annos is read; counter is set twice and never used, so the result
        // is always a fresh default node.
        int counter = 0;
        counter = 0;
        return new Pp_silver_compiler_extension_autoattr_Threaded_sv_88_0();
    }
    @Override
    public String getName() {
        return "silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_88_0";
    }
    @Override
    public RTTIManager.Nonterminalton<NOptDirectionMod> getNonterminalton() {
        return nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
        // Nothing follows "::=" because the production takes no children.
        return " => top::OptDirectionMod ::= " ;
    }

    @Override
    public int getChildCount() {
        return 0;
    }

    @Override
    public int getAnnoCount() {
        return 0;
    }

    /**
     * occurs_inh is inherited from the nonterminal class and is not declared here.
     */
    public String[] getOccursInh() {
        return occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
        return childTypes;
    }

    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
        return childInheritedAttributes;
    }
}

@Override
public RTTIManager.Prodleton<Pp_silver_compiler_extension_autoattr_Threaded_sv_88_0> getProdleton() {
    return prodleton;
}


/**
 * The shared factory used to construct this production as a plain function value.
 */
public static final NodeFactory<NOptDirectionMod> factory = new Factory();

public static final class Factory extends NodeFactory<NOptDirectionMod>
{
	/**
	 * originCtx, children and annotations are all ignored, so the node gets a null origin and
	 * isUnique false.
	 */
	@Override
	public final NOptDirectionMod invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new Pp_silver_compiler_extension_autoattr_Threaded_sv_88_0();
	}

	@Override
	public final AppTypeRep getType() {
		// A FunctionTypeRep with zero parameters and no named arguments, applied to
		// OptDirectionMod, describes a nullary function that yields an OptDirectionMod.
		return new AppTypeRep(new FunctionTypeRep(0, new String [] {}), new BaseTypeRep("silver:compiler:extension:autoattr:OptDirectionMod"));
	}

	@Override
	public final String toString() {
		return "silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_88_0";
	}
}
}
