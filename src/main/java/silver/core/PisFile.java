/*
 * Models the one-child production silver:core:isFile, an IO<Boolean> value that holds a String
 * child s lazily. The static attribute tables are shared by every instance and start empty;
 * initProductionAttributeDefinitions fills them. When a node is decorated, the local attribute
 * calls PisFileT.invoke with s and the inherited stateIn token. The stateOut and stateVal
 * synthesized attributes then read io and iovalue from that same decorated local. The Prodleton
 * rebuilds instances from an AST after checking its type, child count and annotations, and the
 * Factory builds them straight from an argument array.
 */
package silver.core;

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
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

public final class PisFile extends silver.core.NIO {

	/**
	 * Index of the only child, s, used by getChild, getChildLazy and the local attribute
	 * definition.
	 */
	public static final int i_s = 0;
	
	public static final String[] childTypes = {
		null
	};
	
	/**
	 * Every local-indexed table below is sized by this count from Init, so local indices must fall
	 * below it.
	 */
	public static final int num_local_attrs = silver.core.Init.count_local__ON__silver_core_isFile;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by the inherited and synthesized counts declared on NIO, so slots are indexed by
	 * Init's attribute numbers for the IO nonterminal.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer length of 1 matches the single child; the inner arrays are left null here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * The -1 entry belongs to child s.
	 */
	public static final int[] childInhContextTypeVars = {
		-1
	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either an unforced value or the StringCatter already forced by getChild_s.
	 */
	private Object s;

	/**
	 * origin is accepted but not stored; only isUniqueInvocation reaches the NIO constructor.
	 */
	public PisFile(final NOriginInfo origin, boolean isUniqueInvocation, final Object s) {
		super(isUniqueInvocation);
		this.s = s;
	}

	public PisFile(final NOriginInfo origin, final Object s) {
		this(origin, false, s);
	}

	public PisFile(final boolean isUniqueInvocation, final Object s) {
		this(null, isUniqueInvocation, s);
	}

	/**
	 * Delegates with no origin and isUniqueInvocation false.
	 */
	public PisFile(final Object s) {
		this((NOriginInfo)null, s);
	}

	public final StringCatter getChild_s() {
		// Forces the child and writes the result back into s, so later calls demand an already
		// forced value. The cast throws ClassCastException if the value is not a StringCatter.
		return (StringCatter) (s = Util.demand(s));
	}

	public Object getChild(final int i) {
		switch(i) {
			case i_s: return getChild_s();
			default: return null;
		}
	}

	public Object getChildLazy(final int i) {
		switch(i) {
			// Returns s as stored, without forcing it, unlike getChild.
			case i_s: return s;
			default: return null;
		}
	}

	/**
	 * No child has a decoration site, so every index yields null.
	 */
	public Lazy getChildDecSite(final int i) {
		switch(i) {
			default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 1;
	}

	/**
	 * initProductionAttributeDefinitions fills only the stateOut and stateVal slots of this table.
	 */
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}

	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}

	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	public Lazy[][] getLocalTransInheritedAttributes(final int i) {
		return localTransInheritedAttributes[i];
	}

	public Lazy[][] getChildTransInheritedAttributes(final int i) {
		return childTransInheritedAttributes[i];
	}

	public Lazy[] getLocalTransDecSites(final int i) {
		return localTransDecSites[i];
	}

	public Lazy[] getChildTransDecSites(final int i) {
		return childTransDecSites[i];
	}

	/**
	 * Undecorating yields this same node.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}

	/**
	 * Returns false to match evalForward, which throws, so callers must check this before asking
	 * for a forward.
	 */
	public boolean hasForward() {
		return false;
	}

	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:isFile erroneously claimed to forward");
	}

	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}

	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}

	public Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
	}

	public boolean getLocalIsForward(final int i) {
		return localIsForward[i];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	public String getName() {
		return "silver:core:isFile";
	}

	@Override
	public final TypeRep getType() {
		// Forces s and checks that its runtime type unifies with String. A mismatch or any
		// SilverException is wrapped in a TraceException that names child s.
		try {
			if (!TypeRep.unify(
					new BaseTypeRep("String"),
					Reflection.getType(getChild_s()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException _e) {
			throw new TraceException("While constructing type of child 's' of production 'silver:core:isFile'", _e);
		}
		// The result type is always IO<Boolean> and does not depend on the child.
		return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"));
	}

	/**
	 * Must run before any instance is decorated, since every Lazy slot starts null.
	 */
	static void initProductionAttributeDefinitions() {
		localAttributes[Init.silver_core_IO_sv_213_2_res__ON__silver_core_isFile] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Passes s unforced and stateIn as a lazy inherited value, so neither is evaluated
				// until PisFileT.invoke demands them.
				return PisFileT.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(i_s), context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO));
			}
		};		synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// stateOut and stateVal both read from the one decorated local res, taking its io
				// and iovalue attributes respectively.
				return context.localDecorated(Init.silver_core_IO_sv_213_2_res__ON__silver_core_isFile).synthesized(Init.silver_core_io__ON__silver_core_IOVal);
			}
		};		synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.localDecorated(Init.silver_core_IO_sv_213_2_res__ON__silver_core_isFile).synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal);
			}
		};	}

	public static final RTTIManager.Prodleton<PisFile> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PisFile> {
		public PisFile reify(final NAST origAST, final ConsCell _rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check runs only when assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"));
			// resultType must unify with IO<Boolean>; a request to build IO<Integer>, for example,
			// raises a SilverError here.
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:isFile AST.");
			if (childASTs.length != 1)
				throw new SilverError("Production silver:core:isFile expected 1 child(ren), but got " + childASTs.length + ".");
			// No annotations are accepted, so only an empty annotationNames array passes
			// Arrays.equals.
			String[] expectedAnnotationNames = new String[]{};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:core:isFile expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object s = null;
			try {
				// Child 0 is reified as a String. A failure is rethrown with the production name,
				// child name s, a child count of 1 and index 0.
				s = Reflection.reify(_rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(SilverException _e) {
				throw new ChildReifyTraceException("silver:core:isFile", "s", 1, 0, _e);
			}
			return new PisFile(s);
		}
		public PisFile constructDirect(Object[] children, Object[] annos) {
			int counter = 0;
			// Takes children[0] as s; annos is not read.
			Object s = children[counter];
			counter++;
			counter = 0;
			return new PisFile(s);
		}
		public String getName() {
			return "silver:core:isFile";
		}
		public RTTIManager.Nonterminalton<NIO> getNonterminalton() {
			return silver.core.NIO.nonterminalton;
		}
		public String getTypeUnparse() {
			return "top::IO<Boolean> ::= s::String ";
		}
		public int getChildCount() {
			return 1;
		}
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			return PisFile.occurs_inh;
		}
		public String[] getChildTypes() {
			return PisFile.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return PisFile.childInheritedAttributes;
		}
	}

	public RTTIManager.Prodleton<PisFile> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NIO> factory = new Factory();

	public static final class Factory extends NodeFactory<NIO> {
		public Factory() {}
		public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Wraps children[0] without forcing it; originCtx and annotations are not used.
			return new PisFile(children[0]);
		}
		public final AppTypeRep getType() {
			// Function type String -> IO<Boolean>, with arity 1 and no named parameters.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean")));
		}
		public final String toString() {
			return "silver:core:isFile";
		}
	}

}
