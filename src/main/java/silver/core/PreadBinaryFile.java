/*
 * Builds an `IO<ByteArray>` production node that reads a binary file whose path is its single
 * String child `s`. When the node is decorated, its local result calls `PreadBinaryFileT.invoke`
 * with the unevaluated child and the inherited `stateIn`. The `stateOut` and `stateVal`
 * synthesized attributes then read the `io` and `iovalue` attributes of that decorated result.
 * Per-production static tables, indexed by `Init` constants, hold the attribute definitions;
 * `initProductionAttributeDefinitions` fills them. `Prodleton` rebuilds the node from an AST or
 * from a children array, and `Factory` builds it from a children array.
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

// Globally-bound production attributes: none
// Production-bound production attributes: none
public final class PreadBinaryFile extends NIO {
	

	
	
	// Child indices
	public static final int i_s = 0;
	
	/**
	 * One entry per child, so the single `null` lines up with child `s` at index `i_s` = 0.
	 */
	public static final String[] childTypes = {null};
	/**
	 * The count of locals comes from `Init` and sizes every local-attribute table below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_readBinaryFile;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Sized by NIO's inherited-attribute count. Slots that are never assigned stay `null`.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NIO.num_inh_attrs];

	/**
	 * Sized by NIO's synthesized-attribute count. Only the `stateOut` and `stateVal` slots are
	 * filled, in `initProductionAttributeDefinitions`; every other slot stays `null`.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NIO.num_syn_attrs];


	/**
	 * The outer length 1 matches the number of children. The inner arrays are not allocated here,
	 * so a lookup for child 0 returns `null` unless something else assigns it.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];					public static final boolean[] localIsForward = new boolean[num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	/**
	 * `-1` for the one child; the same length rule as `childTypes` applies.
	 */
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	

	// Child declarations
	private Object s;
	// End of child declarations

	
	public PreadBinaryFile(final NOriginInfo origin, final boolean isUniqueInvocation, final Object s) {
		super(isUniqueInvocation);
		this.s = s;
	}
	
	public PreadBinaryFile(final NOriginInfo origin, final Object s) {
		// An origin-only construction is treated as not a unique invocation.
		this(origin, false, s);
	}
	
	public PreadBinaryFile(final boolean isUniqueInvocation, final Object s) {
		this(null, isUniqueInvocation, s);
	}
	
	/**
	 * `reify`, `constructDirect` and `Factory` all use this form, so nodes built through them
	 * carry no origin and are not unique invocations.
	 */
	public PreadBinaryFile(final Object s) {
		this(null, s);
	}

	// Public accessors for children:
	public final StringCatter getChild_s() {
		// `Util.demand` forces `s` if it is still lazy. A forced value that is not a
		// `StringCatter` fails here with a `ClassCastException`.
		StringCatter result = (StringCatter)Util.demand(s);
		// Avoid repeatedly evaluating lazy children
		s = result;
		return result;
	}
	
	

	@Override
	public Object getChild(final int index) {
		// Unlike `getChildLazy`, this forces the child and caches it. Any index other than 0 gives
		// `null`.
		switch(index) {
			case i_s: return getChild_s();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the child exactly as stored: an unforced thunk, or the `StringCatter` if
			// `getChild_s` has already run.
			case i_s: return s;
			default: return null;
		}
	}
	
	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index yields `null`.
		switch(index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// The index is an `Init` constant. Slots with no definition give `null`.
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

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
	public Lazy[] getLocalTransDecSites(final int key){
		return localTransDecSites[key];
	}

	@Override
	public Lazy[] getChildTransDecSites(final int key){
		return childTransDecSites[key];
	}

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Undecorating gives back this same node.
		return this;
	}
	
	@Override
	public boolean hasForward() { return false; }

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Reachable only if a caller ignores `hasForward()` returning `false`.
		throw new SilverInternalError("Production silver:core:readBinaryFile erroneously claimed to forward");
	}
	
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	
	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	
	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	
	@Override
	public String getName() { return "silver:core:readBinaryFile"; }
	
	@Override
	public final TypeRep getType() {
		try {
		// Forces child `s` and checks that its runtime type unifies with `String`. Both a failed
		// unification and any `SilverException` while forcing are wrapped in a `TraceException`
		// that names the child.
		if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_s()))) {
			throw new SilverInternalError("Unification failed.");
		}
		} catch(SilverException __se) {
			throw new TraceException("While constructing type of child 's' of production 'silver:core:readBinaryFile'", __se);
		}
		// The result type is fixed as `IO<ByteArray>`, whatever the child's value.
		return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:ByteArray"));
	}
	
	// performs initialization of production attributes (the local result and the synthesized state attributes)
	static void initProductionAttributeDefinitions() {
		{ // Start of local attribute initialization
		{ // Start of init for the local result
		{ // Start of definition of the local result: reads the file through readBinaryFileT
		// The local result is an `IOVal`. It is computed by passing the child as-is (not forced)
		// and the context's `stateIn` as a lazy value into `readBinaryFileT`, so the path is only
		// evaluated inside the read.
		localAttributes[Init.silver_core_IO_sv_237_2_res__ON__silver_core_readBinaryFile] = new Lazy() {
								@Override
public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The new `OriginContext` ties the call to this node. The `originCtx` read on the
				// line above is not passed on.
				return PreadBinaryFileT.invoke (new OriginContext(context.getNode(), (common.NodeFactory)null), context.childAsIsLazy(i_s), context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO));
	}
		};
		} // End of definition of the local result
		} // End of init for the local result
		} // End of local attribute initialization
		{ // Start of inherited synthesized attribute definitions
		{ // Start of inherited synthesized attribute for stateOut
		// `stateOut` is the `io` attribute of the decorated local result, so the token produced by
		// the read becomes this node's outgoing IO state.
		synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() {
								@Override
public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.localDecorated(Init.silver_core_IO_sv_237_2_res__ON__silver_core_readBinaryFile).synthesized(Init.silver_core_io__ON__silver_core_IOVal);
	}
		};
		} // End of inherited synthesized attribute for stateOut
		{ // Start of inherited synthesized attribute for stateVal
		// `stateVal` is the `iovalue` attribute of the same local result, so it carries the bytes
		// read from the file.
		synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() {
								@Override
public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.localDecorated(Init.silver_core_IO_sv_237_2_res__ON__silver_core_readBinaryFile).synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal);
	}
		};
		} // End of inherited synthesized attribute for stateVal
		} // End of inherited synthesized attribute definitions
		
	}

	// End of init

	public static final RTTIManager.Prodleton<PreadBinaryFile> prodleton = new Prodleton();
	
	public static final class Prodleton extends RTTIManager.Prodleton<PreadBinaryFile> {
		@Override
		public PreadBinaryFile reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when assertions are enabled. Otherwise mismatched arrays reach the
			// annotation check below.
			assert annotationNames.length == annotationASTs.length;
			
			// Now, we can check if resultType unifies with what we produce
			TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:ByteArray"));
			// `unify` may bind type variables in `resultType`. If `resultType` cannot be
			// `IO<ByteArray>`, reification stops with a `SilverError`.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:readBinaryFile AST.");
			}
			// Check that the children and annotation lists are the right lengths
			if (childASTs.length != 1) {
				// For example, an AST with 2 children fails here with "expected 1 child(ren), but
				// got 2."
				throw new SilverError("Production silver:core:readBinaryFile expected 1 " + "child(ren)" + ", but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			// The expected list is empty, so any annotation name at all fails the `Arrays.equals`
			// check.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:readBinaryFile expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			Object s = null;
			try {
				// The child AST is reified as a `String` using the given rules. A failure is
				// rethrown with the production name, the child name `s`, the child count 1 and the
				// index 0.
				s = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:core:readBinaryFile", "s", 1, 0, e);
			}
			
			return new PreadBinaryFile(s);
		}
		
		
		
		@Override
		public PreadBinaryFile constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// `counter` walks the children array in declaration order. The `annos` argument is not
			// read.
			Object s = children[counter];
			counter++;
	
			// Reset to 0 for the annotation pass, which has nothing to read here.
			counter = 0;
			return new PreadBinaryFile(s);
			
		}


		@Override
		public String getName() { return "silver:core:readBinaryFile"; }
	
		@Override
		public RTTIManager.Nonterminalton<NIO> getNonterminalton() { return NIO.nonterminalton; }
	
		/**
		 * The Silver signature: one String child producing `IO<ByteArray>`.
		 */
		@Override
		public String getTypeUnparse() { return "top::IO<ByteArray> ::= s::String "; }

		@Override
		public int getChildCount() { return 1; }

		@Override
		public int getAnnoCount() { return 0; }
		
		public String[] getOccursInh() { return PreadBinaryFile.occurs_inh; }

		@Override
		public String[] getChildTypes() { return PreadBinaryFile.childTypes; }
	
		
		
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PreadBinaryFile.childInheritedAttributes;
		}
		

		
	}

	@Override
	public RTTIManager.Prodleton<PreadBinaryFile> getProdleton() { return prodleton; }
	
	public static final NodeFactory<NIO> factory = new Factory();

	
	public static final class Factory extends NodeFactory<NIO> {
		@Override
		public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only `children[0]` is used. The origin context and annotations are ignored.
			return new PreadBinaryFile(children[0]);
		}
	
		@Override
		public final AppTypeRep getType() {
			// A 1-argument function type applied to `String` and then to `IO<ByteArray>`, i.e.
			// `String -> IO<ByteArray>`.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:ByteArray")));
		}
	
		@Override
		public final String toString() {
			return "silver:core:readBinaryFile";
		}
	}

	
}
