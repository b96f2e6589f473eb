/*
 * Represents a production statement whose one child is an already-decorated QName naming an
 * attribute, and which carries a location annotation. Its meaning comes entirely from forwarding:
 * evalForward replaces it with an error statement that reports "Attribute <name> cannot be
 * propagated" at the child's location. evalUndecorate rebuilds the statement as a propagateOneAttr
 * over the undecorated child, so undecorating changes which production the term uses. The static
 * Lazy tables are shared by every instance and are indexed by attribute numbers from
 * NProductionStmt, NQName and Init. Prodleton and Factory build instances from an AST or from raw
 * child and annotation arrays.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQName;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PpropagateError extends NProductionStmt {
	/**
	 * Position of the attr child in the per-child tables and in getChild, getChildLazy and
	 * childDecoratedLazy.
	 */
	public static final int i_attr = 0;
	public static final String[] childTypes = new String[1];
	static {
		childTypes[0] = null;
	}
	/**
	 * Local-attribute count read from Init; it sizes all the local tables below, which are indexed
	 * by local key.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateError;
	public static final String[] occurs_local = new String[PpropagateError.num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
	/**
	 * One row per child: the inherited-attribute definitions for attr, indexed by NQName's
	 * inherited attribute numbers.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		childInheritedAttributes[i_attr] = new Lazy[NQName.num_inh_attrs];
	}
	/**
	 * Per child, per synthesized attribute of QName, an array of definitions for translation
	 * attributes; only the outer level is allocated here.
	 */
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	static {
		childTransInheritedAttributes[i_attr] = new Lazy[NQName.num_syn_attrs][];
	}
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	static {
		childTransDecSites[i_attr] = new Lazy[NQName.num_syn_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[PpropagateError.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PpropagateError.num_local_attrs];
	public static final boolean[] localIsForward = new boolean[PpropagateError.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PpropagateError.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PpropagateError.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[PpropagateError.num_local_attrs][];
	/**
	 * Holds one entry for the single child; -1 is the value kept for attr.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1};
	public static final int[] localInhContextTypeVars = new int[PpropagateError.num_local_attrs];
	/**
	 * Holds either a pending thunk or, once getChild_attr has run, the decorated QName itself.
	 */
	private Object child_attr;
	/**
	 * Forces the stored value with Util.demand and writes the result back, so later calls skip
	 * evaluation and getChildLazy returns the forced node.
	 */
	public final DecoratedNode getChild_attr() {
		final DecoratedNode tmp_child_attr = (DecoratedNode)Util.demand(child_attr);
		child_attr = tmp_child_attr;
		return tmp_child_attr;
	}
	/**
	 * Empty, so nothing in this file fills the static attribute tables.
	 */
	static void initProductionAttributeDefinitions() {
	}
	/**
	 * The origin and isUniqueInvocation arguments are not stored; the superclass gets true and the
	 * location, and the child is kept unevaluated.
	 */
	public PpropagateError(final NOriginInfo origin, boolean isUniqueInvocation, final Object child_attr, final Object   location) {
		super(true, location);
		 this.child_attr = child_attr;
	}
	public PpropagateError(final NOriginInfo origin, final Object child_attr, final Object   location) {
		this(origin, false, child_attr, location);
	}
	public PpropagateError(boolean isUniqueInvocation, final Object child_attr, final Object   location) {
		this(null, isUniqueInvocation, child_attr, location);
	}
	public PpropagateError(final Object child_attr, final Object   location) {
		this(null, child_attr, location);
	}
	@Override
	public Object getChild(int index) {
		switch(index) {
			case i_attr: return getChild_attr();
		}
		return null;
	}
	@Override
	public Object getChildLazy(int index) {
		switch(index) {
			case i_attr: return child_attr;
		}
		return null;
	}
	@Override
	public Lazy getChildDecSite(int index) {
		switch(index) {
		}
		return null;
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	@Override
	public Lazy  getSynthesized(final int index) {
		 return synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(int key) {
		 return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(int key) {
		 return childInheritedAttributes[key];
	}
	public Lazy[][] getLocalTransInheritedAttributes(int key) {
		 return localTransInheritedAttributes[key];
	}
	public Lazy[][] getChildTransInheritedAttributes(int key) {
		 return childTransInheritedAttributes[key];
	}
	public Lazy[] getLocalTransDecSites(int key) {
		 return localTransDecSites[key];
	}
	public Lazy[] getChildTransDecSites(int key) {
		 return childTransDecSites[key];
	}
	/**
	 * The child is passed through Thunk.transformUndecorate, so the new node gets an undecorated
	 * QName. The location is read from the term that was decorated, i.e. this statement's own
	 * location.
	 */
	public  Node evalUndecorate(final DecoratedNode context) {
		return new silver.compiler.extension.autoattr.PpropagateOneAttr(false, Thunk.<Object>transformUndecorate(context.childDecoratedLazy(PpropagateError.i_attr)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
			return ((silver.core.Alocation)Util.<Object>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
		}}));
	}
	public  boolean hasForward() {
		return true;
	}
	/**
	 * The forward target is an error statement that holds a one-element list built with Pcons and
	 * nil. Its only message is an err placed at the child QName's location, not the statement's
	 * location. The message joins three pieces: "Attribute ", the QName's synthesized name (cast
	 * to StringCatter), and " cannot be propagated". For a child whose name is foo, it reads
	 * "Attribute foo cannot be propagated". The last thunk gives the error statement this
	 * statement's own location.
	 */
	public  Node evalForward(final DecoratedNode context) {
		return new silver.compiler.definition.core.PerrorProductionStmt(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
			return silver.core.Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
				return new silver.langutil.Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					// Gets the location annotation of the QName term behind the decorated child,
					// so the error is reported where the attribute name was written.
					return ((silver.core.Alocation)Util.<Object>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(silver.compiler.extension.autoattr.PpropagateError.i_attr)))).getAnno_silver_core_location();
				}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					return new StringCatter(new StringCatter("Attribute "),new StringCatter((StringCatter)context.childDecorated(silver.compiler.extension.autoattr.PpropagateError.i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName),new StringCatter(" cannot be propagated")));
				}}));
			}}), ConsCell.nil);
		}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
			return ((silver.core.Alocation)Util.<Object>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
		}}));
	}
	public Lazy getForwardInheritedAttributes(int index) {
		return forwardInheritedAttributes[index];
	}
	@Override
	public Lazy getLocal(int key) {
		return localAttributes[key];
	}
	public Lazy getLocalDecSite(int key) {
		return localDecSites[key];
	}
	public boolean getLocalIsForward(int key) {
		return localIsForward[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:autoattr:propagateError";
	}
	@Override
	public final TypeRep getType() {
		// Forcing the child here means a type query evaluates it. Any SilverException, including
		// the internal error for a non-QName child, is rethrown inside a TraceException that names
		// the child and production.
		try {
			if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(getChild_attr()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:autoattr:propagateError'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}
	/**
	 * Single shared instance, also returned by getProdleton, that reflection code uses to build
	 * and describe this production.
	 */
	public static final RTTIManager.Prodleton<PpropagateError> prodleton = new Prodleton();

		public static final class Prodleton extends RTTIManager.Prodleton<PpropagateError> {
			@Override
			public PpropagateError reify(final NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
				assert annotationNames.length == annotationASTs.length;
				int locationIndex = 0;
				TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
				if(!TypeRep.unify(resultType, givenType ) ) {
					throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateError AST.");
				}
				if(childASTs.length != 1) {
					throw new SilverError("Production silver:compiler:extension:autoattr:propagateError expected " + 1 + " child(ren), but got " + childASTs.length + ".");
				}
				String[] expectedAnnotationNames = {"silver:core:location"};
				// Arrays.equals compares length and order as well, so a missing location or any
				// extra annotation fails.
				if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
					throw new SilverError("Production silver:compiler:extension:autoattr:propagateError expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
				}
				Object attr = null;
				Object location;
				try {
					// The child AST is reified as Decorated QName; a failure is wrapped with the
					// production name, the child name and the index given both as i_attr + 1 and
					// i_attr, that is 1 and 0.
					attr = (Object)Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[i_attr]);
					location = null;
				} catch(SilverException e) {
					throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateError", "attr", i_attr + 1, i_attr, e);
				}
				try {
					 // locationIndex is 0 because location is the only annotation, already
					 // confirmed by the name check.
					 location = (Object) Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]);
				} catch(SilverException s) {
					throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateError", "silver:core:location", s);
				}
				return new PpropagateError(attr ,  location);
			}

			@Override
			public PpropagateError constructDirect(Object[] children, Object[] annos) {
				int counter = 0;
				final Object attr = children[counter++];
				counter = 0;
				final Object location = annos[counter++];
				return new PpropagateError(attr ,  location);
			}

			@Override
			public String getName() {
				return "silver:compiler:extension:autoattr:propagateError";
			}

			@Override
			public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
				return NProductionStmt.nonterminalton;
			}

			@Override
			public String getTypeUnparse() {
				// Source-level signature: a ProductionStmt built from one decorated QName child
				// named attr.
				return "top::ProductionStmt ::= attr::Decorated! QName " ;
			}

			@Override
			public int getChildCount() {
				return 1;
			}

			@Override
			public int getAnnoCount() {
				return 1;
			}

			public String[] getOccursInh() {
				// occurs_inh is not declared in this file and must come from an enclosing or
				// inherited scope.
				return occurs_inh;
			}

			@Override
			public String[] getChildTypes() {
				return childTypes;
			}

			@Override
			public Lazy[][] getChildInheritedAttributes() {
				return childInheritedAttributes;
			}
		}

	@Override
	public RTTIManager.Prodleton<PpropagateError> getProdleton() {
		return prodleton;

	}
	public static final NodeFactory<NProductionStmt> factory = new Factory();

	public static final class Factory extends NodeFactory<NProductionStmt> {
		
		/**
		 * originCtx is not used; children[0] becomes attr and annotations[0] becomes location.
		 */
		public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PpropagateError(children[0],                 annotations[0]);
		}
		
		public final AppTypeRep getType() {
			// The nested AppTypeRep applies the function type constructor first to the Decorated
			// QName child type, then to the Location type of the named location argument, then to
			// the ProductionStmt result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,new String[]{"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))),new BaseTypeRep("silver:core:Location")),new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}
		
		public final String toString() {
			return "silver:compiler:extension:autoattr:propagateError";
		}
	}
}
